/*
 * Tells a guess observer through onHistoryCleared whether history was cleared; the constructor
 * fixes the flag to false and the game type to null.
 */
package com.melverio.android.Model.category;

import com.melverio.android.Bean.dispatch.ObserverTask;
import com.melverio.android.Bean.framework.listener.BidProgressListener;

/**
 * 历史消息清理线程
 */
final class HistoryClearTask extends ObserverTask {

	final SearchHistoryManager manager;
	final boolean cleared;
	final GameType gameType;

	HistoryClearTask(final SearchHistoryManager manager) {
		this.manager = manager;
		this.cleared = false;
		this.gameType = null;
	}

	@Override
	public final void notifyObserver() {
		BidProgressListener listener = (BidProgressListener) currentObserver;
		// Always passes false.
		listener.onHistoryCleared(cleared);
	}

}
