/*
 * A BaseAdapter that draws SimpleItem rows with an icon and a title, and draws the shared
 * placeholder instance as an empty slot with its own background. The list it shows can be replaced
 * through setItems, and getData hands out the placeholder so callers can insert that same instance
 * where a slot should look empty. Row views are recycled, so getView sets every visible property
 * on each call.
 */
package com.melverio.android.UI.Setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.UI.Common.DataHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Demo adapter filled with 100 rows, "Text 0" to "Text 99", all with the same edit icon. getData
 * returns the shared placeholder.
 */
public final class DemoGridAdapter extends BaseAdapter implements DataHolder {
	/**
	 * A single static instance, shared by every adapter, because getView matches it by identity.
	 */
	public static SimpleItem placeholder = new SimpleItem();
	private List items = new ArrayList();
	private Context context;

	public DemoGridAdapter(Context context) {

		// Each demo row gets its own SimpleItem, so none of them equals the placeholder by
		// identity and all draw as normal rows.
		for (int i = 0; i < 100; i++) {
			SimpleItem item = new SimpleItem();
			item.text = "Text " + i;
			item.iconRes = R.drawable.ic_edit_light;
			items.add(item);

		}
		this.context = context;

	}

	@Override
	public List getItems() {
		return items;
	}

	/**
	 * Stores the given list as it is, without copying it, then redraws.
	 */
	@Override
	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public Object getData() {
		return placeholder;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids are not stable when the list is replaced or reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are reused, so both branches below must reset the visibility and the background.
		if (convertView == null) {
			// Inflating with a null parent means the layout's root layout parameters are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_historical_line, null);

		}

		ImageView iconImage = (ImageView) convertView
				.findViewById(R.id.iconImage);
		TextView titleView = (TextView) convertView.findViewById(R.id.titleView);
		View paddingView = convertView.findViewById(R.id.bottomPadding);

		// Every element of the list must be a SimpleItem, or this cast throws.
		SimpleItem item = (SimpleItem) getItem(position);
		// This is an identity check. Only the shared placeholder instance is drawn as an empty
		// slot, not an item with equal fields.
		boolean isPlaceholder = (item == placeholder);
		if (isPlaceholder) {
			convertView
					.setBackgroundResource(R.drawable.bg_listview_item_placeholder);
			iconImage.setVisibility(View.INVISIBLE);
			titleView.setVisibility(View.INVISIBLE);
			paddingView.setVisibility(View.INVISIBLE);
		} else {
			iconImage.setVisibility(View.VISIBLE);
			titleView.setVisibility(View.VISIBLE);
			paddingView.setVisibility(View.VISIBLE);
			convertView.setBackgroundResource(R.drawable.item_listview_bg);
			iconImage.setImageResource(item.iconRes);
			titleView.setText(item.text);
		}
		return convertView;
	}
}
