/*
 * Passes a category goods list from GoodsListHandler to a goods observer; the list is null when
 * parsing failed.
 */
package com.melverio.android.Model.category;

import com.melverio.android.Bean.dispatch.ObserverTask;
import com.melverio.android.Bean.framework.listener.BidListener;
import com.melverio.android.Model.entity.CountInfo;

import java.util.List;

/**
 * 通知观察者商品列表
 */
final class GoodsObserverTask extends ObserverTask {

	final GoodsListHandler handler;
	final List goodsList;
	final CountInfo pageInfo;

	GoodsObserverTask(GoodsListHandler handler, final List goodsList,
			final CountInfo pageInfo) {
		this.handler = handler;
		this.goodsList = goodsList;
		this.pageInfo = pageInfo;
	}

	@Override
	public final void notifyObserver() {
		BidListener listener = (BidListener) currentObserver;
		// Only the list reaches the listener; the page info stored here is not passed.
		listener.onGoodsList(goodsList);
	}

}
