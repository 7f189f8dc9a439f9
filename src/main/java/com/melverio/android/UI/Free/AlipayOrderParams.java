package com.melverio.android.UI.Free;

import java.util.HashMap;

// 支付宝支付成功后查询订单的参数
final class AlipayOrderParams extends HashMap {
	final FreeBuyResultHandler parent;
	
	AlipayOrderParams(FreeBuyResultHandler freeBuyResultHandler) {
		this.parent = freeBuyResultHandler;
		// The static orderNo is read when this is built, so it must already be set.
		put("order_no", FreeBuyActivity.orderNo);
	}
}
