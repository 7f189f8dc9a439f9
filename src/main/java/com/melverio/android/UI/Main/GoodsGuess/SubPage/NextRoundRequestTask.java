/*
 * Delayed action that re-requests a round page's goods detail by id; it is used when the bound
 * detail already shows the round as ended.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import com.melverio.android.Bean.util.Action;
import com.melverio.android.Model.api2.GoodsDetailManager;

final class NextRoundRequestTask implements Action {

	private final GoodsGuessRoundPage page;

	NextRoundRequestTask(GoodsGuessRoundPage page) {
		this.page = page;
	}

	@Override
	public final void execute() {
		GoodsDetailManager.getInstance().requestGoodsDetailById(page.goodsItem.getGoodsId());
	}

}
