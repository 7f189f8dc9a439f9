/*
 * Caches one price row's cover, title and price views for PriceAdapter.
 */
package com.melverio.android.UI.Goods;

import android.widget.ImageView;
import android.widget.TextView;

final class PriceHolder {
	public ImageView cover;
	public TextView titleText;
	public TextView priceText;
}
