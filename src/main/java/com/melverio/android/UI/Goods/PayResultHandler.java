/*
 * Reacts to a payment result code, carried in msg.what, for GoodsOrderActivity. A success code of
 * 9000 is tracked and followed by an order query. A cancel code of 6001 is only tracked. A pending
 * code of 8000 shows a waiting message in a result dialog. Every other code is tracked as a
 * failure and shows a failure dialog.
 */
package com.melverio.android.UI.Goods;

import android.os.Handler;
import android.os.Message;

import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.UI.Common.DialogHelper;
import com.melverio.android.UI.Common.ResultTipDialogBuilder;
import com.melverio.android.UI.period.StatsTracker;

final class PayResultHandler extends Handler {
	final GoodsOrderActivity activity;

	PayResultHandler(final GoodsOrderActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void handleMessage(final Message msg) {
		// Only 9000 shows a loading dialog and queries the pay order using
		// orderNo.
		if(msg.what == 9000) {
			StatsTracker.trackEventWithParam("BuyFreeNum", "BuyFreeNum", "success_alipay");
			
			DialogHelper.createLoadingDialog(
					activity, "正在购买，请稍候...");
			
			// The query reads the static GoodsOrderActivity.orderNo, so it must be set before the
			// message is handled.
			ModelProvider.getPayOrderQuery().queryPayOrder(activity, 
					GoodsOrderActivity.orderNo);
		} else if(msg.what == 6001) {  // 用户取消支付
			StatsTracker.trackEventWithParam("BuyFreeNum", "BuyFreeNum", "cancel_alipay");
		} else if(msg.what == 8000) {   // 支付中，等待回调
			// The waiting text is written into resultText, and then a result dialog is built on
			// the activity's dialogView. Its dismiss button is handled by
			// ResetDialogClickListener.
			activity.resultText.setText("等待支付宝确认，请稍候查询\n\n如有疑问请联系客服");
			ResultTipDialogBuilder.createWithView(
					activity, activity.dialogView)
					.setTitle("充值结果")
					.setNegativeButton("知道了", new ResetDialogClickListener(this));
		} else {
			// Any code other than 9000, 6001 or 8000, unknown codes included, is tracked and shown
			// as a failure.
			StatsTracker.trackEventWithParam("BuyFreeNum", "BuyFreeNum", "failure_alipay");
			activity.resultText.setText("充值失败\n\n如有疑问请联系客服");
			ResultTipDialogBuilder.createWithView(
					activity, activity.dialogView)
					.setTitle("充值结果")
					.setNegativeButton("知道了", new ResetDialogClickListener(this));
		}
	}
}
