/*
 * Caches one result row's container, avatar, status text and status icon for ResultAdapter.
 */
package com.melverio.android.UI.Goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ResultHolder {
	public View container;
	public ImageView avatar;
	public TextView statusText;
	public ImageView statusIcon;
}
