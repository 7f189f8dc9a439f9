/*
 * View holder for one guessed-record row, stored as the row view's tag and filled by
 * GuessedGoodsAdapter.
 */
package com.melverio.android.UI.Goods;

import android.widget.GridView;
import android.widget.TextView;

import com.melverio.android.UI.Custom.CircleImageView;

/**
 * 猜中记录ViewHolder
 * 
 */
final class GuessedGoodsHolder {
	public TextView titleText;
	public CircleImageView avatar;
	public TextView nameText;
	public TextView guessCountText;
	public TextView periodText;
	public GridView guessGrid;
}
