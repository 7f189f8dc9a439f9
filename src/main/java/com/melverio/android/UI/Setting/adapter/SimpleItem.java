package com.melverio.android.UI.Setting.adapter;

/**
 * One row for DemoGridAdapter: its display text and a drawable resource id.
 */
public final class SimpleItem {

	public String text;
	public int iconRes;
}
