/*
 * Notifies a guess observer through onProgress when SearchHistoryManager.notifyGuess is called;
 * the dashboard and keyword kept in the task are not passed to the listener.
 */
package com.melverio.android.Model.category;

import com.melverio.android.Bean.dispatch.ObserverTask;
import com.melverio.android.Bean.framework.listener.BidProgressListener;
import com.melverio.android.Model.entity.Dashboard;

/**
 * 线上状态切换
 */
final class GuessNotifyTask extends ObserverTask {

	final SearchHistoryManager manager;
	final Dashboard dashboard;
    final String keyword;

	GuessNotifyTask(final SearchHistoryManager manager,
			final Dashboard dashboard , final String keyword) {
		this.manager = manager;
		this.dashboard = dashboard;
		this.keyword = keyword;
	}

	@Override
	public final void notifyObserver() {
		// The observer must implement BidProgressListener, or this cast fails.
		BidProgressListener listener = (BidProgressListener) currentObserver;
		listener.onProgress();
	}

}
