/*
 * Starts an Alipay payment by handing the ALIPAY channel to PayRequest.send. It also holds the
 * single static Handler that receives every payment result code. The last screen to assign the
 * handler gets the result, and a result that arrives while the handler is null is dropped.
 */
package com.melverio.android.UI.Pay;

import android.app.Activity;
import android.os.Handler;

/**
 * 支付宝支付（支付方式 17）
 * <p>
 * The screen in front publishes its result handler here (in onResume or when its page becomes
 * visible). The payment's result code reaches it in msg.what: 9000 paid, 8000 waiting for
 * confirmation, 6001 cancelled, anything else failed.
 */
public class PayCallbackHolder {

	/** 当前界面的支付结果处理 */
	public static Handler handler = null;

	/**
	 * @param activity 发起支付的界面
	 * @param amount   金额（元）
	 */
	public void startPay(Activity activity, int amount) {
		// A null buyId means send leaves buy_id out of the form.
		pay(activity, null, amount);
	}

	/**
	 * @param activity 发起支付的界面
	 * @param buyId    购买的套餐编号
	 * @param amount   金额（元）
	 */
	public void pay(Activity activity, String buyId, int amount) {
		PayRequest.send(activity, PayRequest.ALIPAY, buyId, amount);
	}
}
