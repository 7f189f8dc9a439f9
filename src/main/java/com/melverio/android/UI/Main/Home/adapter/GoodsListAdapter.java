/*
 * Adapter for a list or grid of AuctionStatus items. getView either takes the BidRecordItemView
 * stored on a recycled cell's tag or builds a new one from itemLayout, then binds the item at that
 * position together with the adapter's record type.
 */
package com.melverio.android.UI.Main.Home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melverio.android.Bean.auction.AuctionStatus;
import com.melverio.android.Model.api.GoodsType;
import com.melverio.android.R;
import com.melverio.android.UI.Common.ItemListAdapter;
import com.melverio.android.UI.Main.Home.SubPage.BidRecordItemView;

import java.util.List;

/**
 * Home grid of bid records (free or paid), one BidRecordItemView per cell. The record type decides the text each cell shows.
 */
public class GoodsListAdapter extends ItemListAdapter {
	private GoodsType recordType;
	/**
	 * Package-visible so a subclass can choose another layout. It is read only when a new cell is
	 * built, so a later change does not affect cells that already exist.
	 */
	int itemLayout = R.layout.item_home_bid_record;

	public GoodsListAdapter(Context context, List items, GoodsType recordType) {
		super(context, items);
		this.recordType = recordType;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BidRecordItemView itemView;
		if (convertView == null) {
			itemView = new BidRecordItemView(context, itemLayout);
			// The tag links the root view back to its holder, so a recycled convertView can be
			// bound again without being inflated a second time.
			itemView.view.setTag(itemView);
		} else {
			itemView = (BidRecordItemView) convertView.getTag();
		}
		// Every item must be an AuctionStatus; an item of any other type fails this cast.
		itemView.bindData((AuctionStatus) getItem(position), recordType);
		return itemView.view;
	}
}
