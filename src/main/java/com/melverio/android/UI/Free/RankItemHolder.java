/*
 * Row view cache for FreeRankAdapter, kept in each row's tag.
 */
package com.melverio.android.UI.Free;

import android.widget.TextView;

final class RankItemHolder {
	public TextView rankView;
	public TextView nameView;
	public TextView valueView;
	public TextView tagView;
}
