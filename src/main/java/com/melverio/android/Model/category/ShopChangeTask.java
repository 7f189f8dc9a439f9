/*
 * Tells a goods observer the new shop location after GoodsManager.setShopLocation; the previous
 * location is kept in the task, but only the new one reaches onShopChanged.
 */
package com.melverio.android.Model.category;

import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Bean.dispatch.ObserverTask;
import com.melverio.android.Bean.framework.listener.BidListener;

/**
 * 通知店铺变更
 */
final class ShopChangeTask extends ObserverTask {

	final GoodsManager manager;
	final GoodsItem oldLocation;
	final GoodsItem newLocation;

	ShopChangeTask(final GoodsManager manager,
			final GoodsItem oldLocation, final GoodsItem newLocation) {
		this.manager = manager;
		this.oldLocation = oldLocation;
		this.newLocation = newLocation;
	}

	@Override
	public final void notifyObserver() {
		BidListener listener = (BidListener) currentObserver;
		// Null if setShopLocation was given null.
		listener.onShopChanged(newLocation);
	}

}
