package com.melverio.android.UI.Pay;

import android.app.Activity;
import android.os.Handler;

import com.billing.standin.BillingClient;
import com.melverio.android.UI.Free.FreeBuyActivity;
import com.melverio.android.UI.Goods.GoodsOrderActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * One payment: makes the order number, hands it to the screen that later queries the order
 * (GoodsOrderActivity.requestKey, FreeBuyActivity.sharedValue), asks the billing service, and
 * posts its result code to PayCallbackHolder.handler.
 */
final class PayRequest {
	static final String ALIPAY = "alipay";
	static final String WECHAT = "wechat";

	private PayRequest() {
	}

	/** 订单号：月日时分秒 + 3 位随机数 */
	static String makeOrderNo() {
		String time = new SimpleDateFormat("MMddHHmmss", Locale.getDefault()).format(new Date());
		return time + (100 + new Random().nextInt(900));
	}

	static void send(Activity activity, String channel, String buyId, int amount) {
		String orderNo = makeOrderNo();
		if (activity instanceof GoodsOrderActivity) {
			GoodsOrderActivity.requestKey = orderNo;
		} else if (activity instanceof FreeBuyActivity) {
			FreeBuyActivity.sharedValue = orderNo;
		}

		String status = BillingClient.pay(channel, orderNo, buyId, amount);
		int code;
		try {
			code = Integer.parseInt(status);
		} catch (NumberFormatException e) {
			code = 0;
		}

		// Posted, not called, so the result arrives after the pay dialog has closed.
		Handler handler = PayCallbackHolder.handler;
		if (handler != null) {
			handler.sendEmptyMessage(code);
		}
	}
}
