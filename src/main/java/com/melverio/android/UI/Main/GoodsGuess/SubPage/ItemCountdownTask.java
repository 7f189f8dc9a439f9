/*
 * Delayed action that runs 2 s after a list row's countdown ends. It reaches the row through the
 * callback and asks the goods-detail manager for the range of that row's goods id and round
 * number.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import com.melverio.android.Bean.util.Action;
import com.melverio.android.Model.api2.GoodsDetailManager;
import com.melverio.android.Model.request.DebugLog;

final class ItemCountdownTask implements Action {

	private final ItemCountdownCallback callback;

	ItemCountdownTask(ItemCountdownCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void execute() {
		DebugLog.log("=========run====发起==");
		GoodsDetailManager.getInstance().requestGoodsDetailRange(callback.itemView.goodsItem.getGoodsId(), callback.itemView.goodsItem.getAuctionNum());
	}
}
