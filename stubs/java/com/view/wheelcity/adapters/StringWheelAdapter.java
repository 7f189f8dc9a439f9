/*
 * Stand-in for the wheel picker library's array adapter (package com.view.wheelcity.adapters):
 * one row per string.
 */
package com.view.wheelcity.adapters;

import android.content.Context;

public class StringWheelAdapter extends WheelAdapter {

	private final String[] items;

	public StringWheelAdapter(Context context, String[] items) {
		this.items = items == null ? new String[0] : items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public CharSequence getItemText(int index) {
		if (index < 0 || index >= items.length) {
			return null;
		}
		return items[index];
	}
}
