/*
 * Shows a horizontal row of bid avatars for one goods item. setItem stores the item used for
 * navigation, and bindRecords rebuilds the avatars from a list of bid users. A click anywhere on
 * the container opens the goods detail page for the stored item, so setItem must run before the
 * row can be clicked.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.BidUser;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Model.request.IntervalChecker;
import com.melverio.android.UI.Common.BaseView;
import com.melverio.android.UI.period.Navigator;

import java.util.ArrayList;

/**
 * 出价记录列 (自身是一个 view, 包含多个子 view)
 */
public final class BidRecordRow extends BaseView implements View.OnClickListener {
	
	GoodsItem item; // 需要知道 item 来取得 goods id 和 auction num
	
	private LinearLayout container;
	private IntervalChecker limiter = new IntervalChecker();
	
	
	/*
	 * 构造
	 */
	public BidRecordRow(Context context) {
		super(context);
		inflateLayout(R.layout.goods_bid_avatar_row);
		container = (LinearLayout) findViewById(R.id.bid_avatar_row_container);
		container.setOnClickListener(this);
	}
	
	
	public final void setItem(GoodsItem item) {
		this.item = item;
	}
		
		
	/**
	 * 绑定信息
	 * @param bids 出价记录
	 */
	public final void bindRecords(ArrayList<BidUser> bids) {
		
		// 限制 1 秒最多执行 1 次
		if (limiter.checkInterval(1000)) { 
			// Runs only when limiter.checkInterval(1000) lets it through; a rejected call leaves
			// the earlier avatars in place even if bids changed.
			container.removeAllViews();
			for (BidUser recordItem : bids) {
				BaseView subItem = new BidRecordItem(this, context, recordItem.pic);
				container.addView(subItem.view);
			}
		}
	}


	/**
	 * 点击出价记录中任意用户的头像时, 查看商品详情
	 */
	@Override
	public final void onClick(View v) {
		Navigator.openGoodsDetail(context, item.getGoodsId(), item.getAuctionNum(), item);
	}
}
