/*
 * Runs 5 s after a round's countdown ends: it switches the page message to a preparing-next-round
 * notice, then re-requests the goods detail by id.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import com.melverio.android.Bean.util.Action;
import com.melverio.android.Model.api2.GoodsDetailManager;

final class RoundRestartTask implements Action {

	private final RoundCountdownCallback callback;

	RoundRestartTask(RoundCountdownCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void execute() {
		this.callback.page.showMessage("正在准备下一期数据,请稍候");
		GoodsDetailManager.getInstance().requestGoodsDetailById(callback.page.goodsItem.getGoodsId());
	}

}
