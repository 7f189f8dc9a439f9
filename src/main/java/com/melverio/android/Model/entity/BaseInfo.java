package com.melverio.android.Model.entity;

import android.text.TextUtils;

public class BaseInfo extends Period {
	public String auctionMaxNum = null;
	String surplusBidNum = null;
	public String drawingOnTime = null;

	public final boolean hasDrawingTime() {
		// The text "null" counts as no drawing time, and unlike the parsers the letter case matters
		// here.
		return !TextUtils.isEmpty(drawingOnTime) && !"null".equals(drawingOnTime);
	}
}
