/*
 * Click handler that opens the goods detail screen for the round page's current goods, passing its
 * id, round number and the item itself.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import android.view.View;

import com.melverio.android.UI.period.Navigator;

final class DetailClickListener implements View.OnClickListener {

	private final GoodsGuessRoundPage page;

	DetailClickListener(GoodsGuessRoundPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		Navigator.openGoodsDetail(page.context, page.goodsItem.getGoodsId(), page.goodsItem.getAuctionNum(), page.goodsItem);
	}

}
