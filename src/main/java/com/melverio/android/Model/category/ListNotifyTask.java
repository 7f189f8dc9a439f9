/*
 * Passes a goods list to a goods observer through onGoodsList.
 */
package com.melverio.android.Model.category;

import com.melverio.android.Bean.dispatch.ObserverTask;
import com.melverio.android.Bean.framework.listener.BidListener;
import com.melverio.android.Model.entity.CountInfo;

import java.util.List;

/**
 * Holds the search callback, list and page info it was built with; only the list reaches the
 * listener.
 */
final class ListNotifyTask extends ObserverTask {

	final SearchResultCallback callback;

	final List goodsList;
	final CountInfo pageInfo;

	ListNotifyTask(SearchResultCallback callback, final List goodsList , final CountInfo pageInfo) {
		this.callback = callback;
		this.goodsList = goodsList;
		this.pageInfo = pageInfo;
	}

	@Override
	public final void notifyObserver() {
		((BidListener) currentObserver).onGoodsList((List) goodsList);
	}

}
