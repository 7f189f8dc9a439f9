package com.melverio.android.Bean.framework.listener;

import com.melverio.android.Bean.dispatch.Observer;

/**
 * 竞猜观察者（OBSERVER_GUESS）
 */
public interface BidProgressListener extends Observer {

	/** 竞猜状态通知 */
	void onProgress();

	/** 历史记录清理 */
	void onHistoryCleared(boolean cleared);
}
