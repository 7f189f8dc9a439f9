/*
 * Parameters map that puts the static FreeBuyActivity.orderNo under "order_no"; the value is read
 * once, at construction.
 */
package com.melverio.android.UI.Free;

import java.util.HashMap;

// 查询购买订单的参数
final class BuyOrderParams extends HashMap {
	final FreeBuyActivity activity;
	
	BuyOrderParams(FreeBuyActivity freeBuyActivity) {
		this.activity = freeBuyActivity;
		put("order_no", FreeBuyActivity.orderNo);
	}
}
