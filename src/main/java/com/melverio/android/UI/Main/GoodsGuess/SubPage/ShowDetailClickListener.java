/*
 * Opens the goods detail page for the goods item held by its GoodsGuessItemView, read at click
 * time, using that item's goods id and auction number.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import android.view.View;

import com.melverio.android.UI.period.Navigator;

/**
 * 商品详情按钮点击监听器
 */
final class ShowDetailClickListener implements View.OnClickListener {
	final GoodsGuessItemView itemView;
	
	ShowDetailClickListener(GoodsGuessItemView itemView) {
		this.itemView = itemView;
	}
	
	@Override
	public final void onClick(View v) {
		Navigator.openGoodsDetail(itemView.context, 
				itemView.goodsItem.getGoodsId(), 
				itemView.goodsItem.getAuctionNum(), 
				itemView.goodsItem);
	}
}
