/*
 * Array-backed menu adapter that highlights one selected row: the row at selectedPosition gets the
 * light background and every other row the dark one.
 */
package com.melverio.android.UI.Setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melverio.android.R;

import java.util.ArrayList;

public final class MenuAdapter extends ArrayAdapter {
	/**
	 * -1 means nothing is selected, so every row starts dark.
	 */
	private int selectedPosition = -1;

	public MenuAdapter(Context context, ArrayList items) {
		super(context, R.layout.item_menu_layout, items);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		// Redraws the list so that the old and new rows swap backgrounds.
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		if (selectedPosition == position) {
			view.setBackgroundResource(R.drawable.menu_round_light_bg);
		} else {
			view.setBackgroundResource(R.drawable.menu_round_dark_bg);
		}
		return view;
	}
}
