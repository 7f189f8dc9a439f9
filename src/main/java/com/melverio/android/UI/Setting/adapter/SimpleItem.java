package com.melverio.android.UI.Setting.adapter;

/**
 * One row for Test2Adapter: its display text and a drawable resource id.
 */
public final class SimpleItem {

	public String text;
	public int iconRes;
}
