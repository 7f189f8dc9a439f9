/*
 * Deferred action that asks the goods-detail manager to reload range data for the bid view's
 * current goods id and round number.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import com.melverio.android.Bean.util.Action;
import com.melverio.android.Model.api2.GoodsDetailManager;

final class BidRefreshTask implements Action {

	private final GoodsGuessBidView view;

	BidRefreshTask(GoodsGuessBidView view) {
		this.view = view;
	}

	@Override
	public final void execute() {
		GoodsDetailManager.getInstance().requestGoodsDetailRange(this.view.goodsItem.getGoodsId(), this.view.goodsItem.getAuctionNum());
	}

}
