/*
 * Handles an Alipay result code passed in msg.what. On success it records a stat, shows a loading
 * dialog and asks the free-buy manager to complete the purchase for the static orderNo. On cancel
 * it only records a stat. For a pending or failed payment it writes resultText and shows
 * resultView in a tip dialog closed by PayResultOkListener.
 */
package com.melverio.android.UI.Free;

import android.os.Handler;
import android.os.Message;

import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.UI.Common.DialogHelper;
import com.melverio.android.UI.Common.ResultTipDialogBuilder;
import com.melverio.android.UI.period.StatsTracker;

final class FreeBuyResultHandler extends Handler {
    final FreeBuyActivity activity;

    FreeBuyResultHandler(FreeBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // 9000 is handled as paid, 6001 as cancelled and 8000 as waiting for confirmation; every
        // other code is treated as a failure.
        if (msg.what == 9000) {
            StatsTracker.trackEventWithParam("BuyFreeNum", "BuyFreeNum", "success_alipay");
            DialogHelper.createLoadingDialog(this.activity, "正在购买，请稍候...");
            ModelProvider.getFreeBuyManager().payFreeBuy(this.activity, new AlipayOrderParams(this));
        } else if (msg.what == 6001) {
            StatsTracker.trackEventWithParam("BuyFreeNum", "BuyFreeNum", "cancel_alipay");
        } else if (msg.what == 8000) {
            // The pending branch records no stat, unlike the other three branches.
            this.activity.resultText.setText("等待支付宝确认，请稍候查询\n\n如有疑问请联系客服");
            ResultTipDialogBuilder.createWithView(this.activity, this.activity.resultView).setTitle("充值结果").setNegativeButton("知道了", new PayResultOkListener(this));
        } else {
            StatsTracker.trackEventWithParam("BuyFreeNum", "BuyFreeNum", "failure_alipay");
            this.activity.resultText.setText("充值失败\n\n如有疑问请联系客服");
            ResultTipDialogBuilder.createWithView(this.activity, this.activity.resultView).setTitle("充值结果").setNegativeButton("知道了", new PayResultOkListener(this));
        }
    }
}
