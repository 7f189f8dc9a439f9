/*
 * Periodic refresh for a GuessPagerFragment. Each run reloads the goods' order records and its
 * detail, then reposts itself on the fragment's handler 10 seconds later. When the fragment has no
 * item, nothing is loaded and the loop ends.
 */
package com.melverio.android.UI.Goods;

import com.melverio.android.Bean.init.ModelProvider;
import com.melverio.android.Model.entity.BaseInfo;

final class GuessRefreshRunnable implements Runnable {
	final GuessPagerFragment fragment;

	GuessRefreshRunnable(final GuessPagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public final void run() {
		if(fragment.item != null) {
			// The item must be a BaseInfo; records are keyed by goodsId and auctionNum, and the
			// detail by getKey().
			BaseInfo goods = (BaseInfo) fragment.item;
			ModelProvider.getOrderModel().loadRecords(goods.goodsId, goods.auctionNum);
			ModelProvider.getPageModel().loadGoodsByIds(goods.getKey());
			// 每10秒刷新一次
			fragment.handler.postDelayed(this, 10000L);
		}
	}
}
