/*
 * Caches one winner row's avatar, name, count and odds views for WinnerAdapter.
 */
package com.melverio.android.UI.Goods;

import android.widget.TextView;

import com.melverio.android.UI.Custom.CircleImageView;

final class WinnerHolder {
	public CircleImageView avatar;
	public TextView nameText;
	public TextView countText;
	public TextView oddsText;
}
