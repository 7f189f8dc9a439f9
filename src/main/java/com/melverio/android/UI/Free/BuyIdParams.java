/*
 * Parameters map that puts the activity's packageId under "buy_id" when it is built.
 */
package com.melverio.android.UI.Free;

import java.util.HashMap;

// 购买id的参数
final class BuyIdParams extends HashMap {
	final FreeBuyActivity activity;
	
	BuyIdParams(FreeBuyActivity freeBuyActivity) {
		this.activity = freeBuyActivity;
		put("buy_id", freeBuyActivity.packageId);
	}
}
