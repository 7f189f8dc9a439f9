/*
 * Reuses GoodsListAdapter's recycling and binding unchanged; the only difference is the layout
 * that each BidRecordItemView is built from.
 */
package com.melverio.android.UI.Main.Home.adapter;

import android.content.Context;

import com.melverio.android.Model.api.GoodsType;
import com.melverio.android.R;

import java.util.List;

/**
 * Paged grid of my bid records: the home grid's cells, laid out for a light page.
 */
public final class BidRecordAdapter extends GoodsListAdapter {

	public BidRecordAdapter(Context context, List items, GoodsType recordType) {
		super(context, items, recordType);
		// Set after the super constructor returns but before any getView call builds a cell, so
		// every cell in this adapter uses this layout.
		itemLayout = R.layout.item_bid_record_grid;
	}
}
