/*
 * Row view cache for FreeRewardAdapter: the cover image and four text views, kept in the row's
 * tag.
 */
package com.melverio.android.UI.Free;

import android.widget.ImageView;
import android.widget.TextView;

// 金榜列表的item
final class RewardViewHolder {
	public ImageView coverImage;
	public TextView indexView;
	public TextView nameView;
	public TextView locationView;
	public TextView valueView;
}
