/*
 * Caches the one label view of a TabAdapter row.
 */
package com.melverio.android.UI.Goods;

import android.widget.TextView;

final class TabHolder {
	public TextView label;
}
