/*
 * Opens the goods detail page for the item the owning card last bound; the card uses it for title,
 * price and hint clicks.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import android.view.View;

import com.melverio.android.UI.period.Navigator;

/**
 * 商品卡片的监听器
 */
final class GoodsCardClickListener implements View.OnClickListener {
	final GoodsGuessCard owner;
	
	GoodsCardClickListener(GoodsGuessCard owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		Navigator.openGoodsDetail(owner.context, 
				owner.item.getGoodsId(), 
				owner.item.getAuctionNum(), owner.item);		
	}
	
};
