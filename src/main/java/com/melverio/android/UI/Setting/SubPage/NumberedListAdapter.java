/*
 * Feeds a list view with the items as numbered rows, each row inflated fresh and showing its
 * one-based index followed by the item text.
 */
package com.melverio.android.UI.Setting.SubPage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melverio.android.R;

import java.util.ArrayList;

final class NumberedListAdapter extends BaseAdapter
{
	final UpgradeActivity activity;
	private Context context;
	/**
	 * Raw list whose elements are cast to CharSequence in getView, so each must hold text.
	 */
	private ArrayList items;
	
	public NumberedListAdapter(UpgradeActivity activity, Context context, ArrayList items)
	{
		this.activity = activity;
		
		this.items = items;
		this.context = context;
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	/**
	 * Returns null rather than the item, because getView reads items directly.
	 */
	@Override
	public final Object getItem(int i)
	{
		return null;
	}

	@Override
	public final long getItemId(int position)
	{
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View layout = View.inflate(context, R.layout.item_won_detail_update_layout, null);
		TextView updateIndexView = (TextView) layout.findViewById(R.id.updateIndex);
		TextView updateContentView = (TextView) layout.findViewById(R.id.updateDetail);
		// The index is one-based, so position 0 shows "1、" and position 4 shows "5、".
		updateIndexView.setText((position + 1) + "、");
		updateContentView.setText((CharSequence) items.get(position));
		return layout;
	}
}
