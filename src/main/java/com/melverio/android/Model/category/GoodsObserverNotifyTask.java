/*
 * Passes one goods dashboard from a by-ids response to a goods observer through onDashboard;
 * GoodsByIdsHandler posts one task per parsed item, after all model updates for the batch.
 */
package com.melverio.android.Model.category;

import com.melverio.android.Bean.dispatch.ObserverTask;
import com.melverio.android.Bean.framework.listener.BidListener;
import com.melverio.android.Model.entity.Dashboard;

/**
 * 通知观察者商品更新
 */
final class GoodsObserverNotifyTask extends ObserverTask {

	final GoodsByIdsHandler handler;
	final Dashboard goodsItem;

	GoodsObserverNotifyTask(final GoodsByIdsHandler handler, final Dashboard goodsItem) {
		this.handler = handler;
		this.goodsItem = goodsItem;
	}

	@Override
	public final void notifyObserver() {
		BidListener listener = (BidListener) currentObserver;
		listener.onDashboard(goodsItem);
	}

}
