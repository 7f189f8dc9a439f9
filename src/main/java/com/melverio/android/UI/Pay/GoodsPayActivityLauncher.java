/*
 * Starts a WeChat payment by handing the WECHAT channel to PayRequest.send. startPay passes a null
 * buyId, so send adds no buy_id field to the request.
 */
package com.melverio.android.UI.Pay;

import android.app.Activity;

/**
 * 微信支付（支付方式 18）
 * <p>
 * The result goes to the same PayCallbackHolder.handler as the Alipay path.
 */
public class GoodsPayActivityLauncher {

	/**
	 * @param activity 发起支付的界面
	 * @param amount   金额（元）
	 */
	public void startPay(Activity activity, int amount) {
		launch(activity, null, amount);
	}

	/**
	 * @param activity 发起支付的界面
	 * @param buyId    购买的套餐编号
	 * @param amount   金额（元）
	 */
	public void launch(Activity activity, String buyId, int amount) {
		PayRequest.send(activity, PayRequest.WECHAT, buyId, amount);
	}
}
