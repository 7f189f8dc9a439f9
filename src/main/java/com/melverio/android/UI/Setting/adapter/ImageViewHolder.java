/*
 * Caches the image view of a BuyAdapter row as that row's view tag.
 */
package com.melverio.android.UI.Setting.adapter;

import android.widget.ImageView;

final class ImageViewHolder {

	public ImageView imageView;
}
