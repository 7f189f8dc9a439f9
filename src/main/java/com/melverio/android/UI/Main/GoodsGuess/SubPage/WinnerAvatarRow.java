/*
 * Shows a row of winner avatars, using the same row layout as the bid row. bind stores the goods
 * item and replaces all avatars with one per winner given, without throttling. A click on the
 * container opens the winner process for the stored item, so bind must run before any click.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Bean.auction.WinnerUser;
import com.melverio.android.UI.Common.BaseView;
import com.melverio.android.UI.period.Navigator;

import java.util.ArrayList;

/**
 * 中奖人头像列 (自身是一个 view, 包含多个子 view)
 */
public final class WinnerAvatarRow extends BaseView implements View.OnClickListener {
	
	private LinearLayout container;
	private GoodsItem item; // 需要知道 item 来取得 goods id 和 auction num
	
	public WinnerAvatarRow(Context context) {
		super(context);
		inflateLayout(R.layout.goods_bid_avatar_row);
		container = (LinearLayout) findViewById(R.id.bid_avatar_row_container);
		container.setOnClickListener(this);
	}
	
	/**
	 * 绑定商品信息和中奖信息
	 */
	public final void bind(GoodsItem goods, ArrayList<WinnerUser> winners) {
		item = goods;
		container.removeAllViews();
		for (WinnerUser winner : winners) {
			BaseView subItem = new WinnerAvatarItem(this, context, winner.pic);
			container.addView(subItem.view);
		}
	}


	/**
	 * 点击头像组件时, 显示中奖过程
	 */
	@Override
	public final void onClick(View v) {
		int goodsId = item.getGoodsId();
		int auctionNum = item.getAuctionNum();
		// Passes mode 1, while the card's detail button passes 0 for the same screen.
		Navigator.openWinnerProcess(context, "" + goodsId, "" + auctionNum, 1);
	}
}
