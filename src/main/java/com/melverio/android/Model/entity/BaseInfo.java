package com.melverio.android.Model.entity;

import android.text.TextUtils;

public class BaseInfo extends Period {
	public String cover = null;
	String tag = null;
	public String imageUrl = null;

	public final boolean hasImage() {
		// The text "null" counts as no image, and unlike the parsers the letter case matters here.
		return !TextUtils.isEmpty(imageUrl) && !"null".equals(imageUrl);
	}
}
