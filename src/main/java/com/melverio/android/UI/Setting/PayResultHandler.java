/*
 * Turns a payment result code, delivered in msg.what, into a tracked event, a status text in the
 * BuyFragment header and a result dialog built on that header; the cancel branch does only part of
 * this.
 */
package com.melverio.android.UI.Setting;

import android.os.Handler;
import android.os.Message;

import com.melverio.android.UI.Common.ResultTipDialogBuilder;
import com.melverio.android.UI.period.StatsTracker;

final class PayResultHandler extends Handler {
	final BuyFragment owner;

	PayResultHandler(BuyFragment buyFragment) {
		owner = buyFragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Code 9000 is tracked as success_alipay, then sets the success text and builds the result
		// dialog.
		if (msg.what == 9000) {
			StatsTracker.trackEventWithParam("BuyFreeNum", "BuyFreeNum", "success_alipay");
			owner.focusText.setText("充值成功！\n\n" + "如有疑问请联系客服");

			ResultTipDialogBuilder.createWithView(owner.getActivity(), owner.headerView).setTitle("充值结果").setNegativeButton("知道了", new PayResultDialogListener(this));
		} else if (msg.what == 6001) {
			StatsTracker.trackEventWithParam("BuyFreeNum", "BuyFreeNum", "cancel_alipay");
			System.out.println("------------>" + msg.what);
		} else if (msg.what == 8000) {
			owner.focusText.setText("等待支付宝确认，请稍候查询\n\n如有疑问请联系客服");
			ResultTipDialogBuilder.createWithView(owner.getActivity(), owner.headerView).setTitle("充值结果").setNegativeButton("知道了", new PayResultDialogListener(this));
		} else {
			StatsTracker.trackEventWithParam("BuyFreeNum", "BuyFreeNum", "failure_alipay");
			owner.focusText.setText("充值失败\n\n如有疑问请联系客服");
			ResultTipDialogBuilder.createWithView(owner.getActivity(), owner.headerView).setTitle("充值结果").setNegativeButton("知道了", new PayResultDialogListener(this));
		}
	}
}
