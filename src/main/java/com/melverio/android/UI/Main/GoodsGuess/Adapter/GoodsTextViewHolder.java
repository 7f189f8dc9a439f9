/*
 * Caches a row's label TextView, which GoodsTextAdapter stores as the row's tag.
 */
package com.melverio.android.UI.Main.GoodsGuess.Adapter;

import android.widget.TextView;

final class GoodsTextViewHolder {
	public TextView label;
}
