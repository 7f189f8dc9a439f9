/*
 * Runs one payment in two steps, and the second depends on the first. A session request first
 * registers the order number with the server. Only after the success callback is BillingClient.pay
 * called with the same captured values, and its status string becomes the integer posted to the
 * shared handler. The order number is passed to the ordering screens through their static orderNo
 * fields, which lets a retry on the cart screen, and any later lookup, see the same number.
 */
package com.melverio.android.UI.Pay;

import android.app.Activity;
import android.os.Handler;

import com.billing.standin.BillingClient;
import com.melverio.android.Bean.request.SessionRequestListener;
import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.api.ApiUrls;
import com.melverio.android.UI.Free.FreeBuyActivity;
import com.melverio.android.UI.Goods.GoodsOrderActivity;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * One payment: makes the order number, hands it to the screen that later queries the order
 * (GoodsOrderActivity.orderNo, FreeBuyActivity.orderNo), gives it to the server's order
 * (pay/doPay names the cart order GoodsOrderActivity made with pay/cartList; pay/bidOrder makes the
 * order for an attempt package (buy_id) or a top-up (money)), then asks the billing service and
 * posts its result code to PayCallbackHolder.handler. An order the server refuses is not paid:
 * the code posted is then 0 (failure).
 */
final class PayRequest {
	/**
	 * Channel names passed unchanged to BillingClient.pay.
	 */
	static final String ALIPAY = "alipay";
	static final String WECHAT = "wechat";

	/**
	 * All members are static, so the class is never instantiated.
	 */
	private PayRequest() {
	}

	/** 订单号：月日时分秒 + 3 位随机数 */
	static String makeOrderNo() {
		// MMddHHmmss gives ten date-time fields of two digits each, formatted in the device's
		// default locale.
		String time = new SimpleDateFormat("MMddHHmmss", Locale.getDefault()).format(new Date());
		// nextInt(900) returns 0 to 899, so the suffix is 100 to 999 and always has three digits;
		// for example, a draw of 42 gives the suffix 142.
		return time + (100 + new Random().nextInt(900));
	}

	/**
	 * Returns as soon as task.execute is called. The billing call and the result post happen
	 * later, in the listener callbacks.
	 */
	static void send(Activity activity, final String channel, final String buyId, final int amount) {
		// A second try at the same cart order pays it under the number it already has.
		final String orderNo = activity instanceof GoodsOrderActivity && GoodsOrderActivity.orderNo != null
				? GoodsOrderActivity.orderNo : makeOrderNo();
		// order_no is always the first field; which other fields follow depends on the calling
		// screen.
		List form = new ArrayList();
		form.add(new BasicNameValuePair("order_no", orderNo));
		String url = ApiUrls.getBidOrderUrl();
		// On the cart screen only order_no is sent, and to doPay; buyId and amount are not sent on
		// this path.
		if (activity instanceof GoodsOrderActivity) {
			// Stored here so that the reuse check above picks up this number on the next try.
			GoodsOrderActivity.orderNo = orderNo;
			url = ApiUrls.getDoPayUrl();
		} else {
			if (activity instanceof FreeBuyActivity) {
				// Lets FreeBuyActivity read this same number later. Any other screen keeps no copy
				// of it.
				FreeBuyActivity.orderNo = orderNo;
			}
			if (buyId != null) {
				form.add(new BasicNameValuePair("buy_id", buyId));
			}
			form.add(new BasicNameValuePair("money", String.valueOf(amount)));
		}

		// Any result other than ok throws, using the server's msg as the text, so a refused reply
		// is never stored as the task's result.
		SessionRequestTask task = new SessionRequestTask(url, form) {
			@Override
			protected void parseResponse(String body) throws Exception {
				JSONObject json = new JSONObject(body);
				if (!"ok".equals(json.optString("result"))) {
					throw new Exception(json.optString("msg"));
				}
				result = json;
			}
		};
		task.setListener(new SessionRequestListener() {
			@Override
			public void onSuccess(SessionRequestTask sessionRequestTask) {
				// The captured channel, orderNo, buyId and amount are the same values sent to the
				// server, so billing pays exactly the order that was just registered.
				post(BillingClient.pay(channel, orderNo, buyId, amount));
			}

			@Override
			public void onError(Exception exception) {
				// 0 is one of the codes that the result handlers treat as a failed payment.
				post("0");
			}
		});
		task.execute();
	}

	/** The result arrives on the main thread, after the pay dialog has closed. */
	private static void post(String status) {
		// Any status that is not an integer, including null, becomes 0; for example, "9000" gives
		// 9000, while "abc" gives 0.
		int code;
		try {
			code = Integer.parseInt(status);
		} catch (NumberFormatException e) {
			code = 0;
		}
		// Read once into a local so that a reassignment of the static field cannot make it null
		// between the check and the send.
		Handler handler = PayCallbackHolder.handler;
		if (handler != null) {
			// The code travels only as msg.what, with no data attached.
			handler.sendEmptyMessage(code);
		}
	}
}
