/*
 * Reports a finished purchase: it closes the loading dialog, writes the outcome into the
 * activity's resultText and shows resultView in a tip dialog closed by BuyStatusOkListener. It
 * reads activity.freeBuyResult, so that field must be filled before run is called.
 */
package com.melverio.android.UI.Free;

import com.melverio.android.UI.Common.DialogHelper;
import com.melverio.android.UI.Common.ResultTipDialogBuilder;

// 显示购买状态
final class BuyStatusRunnable implements Runnable {
	final FreeBuyActivity activity;
	
	BuyStatusRunnable(FreeBuyActivity freeBuyActivity) {
		this.activity = freeBuyActivity;
	}
	
	@Override
	public final void run() {
		DialogHelper.dismissLoadingDialog();
		if (activity.freeBuyResult.isFailed()) {
			activity.resultText.setText("购买状态：" + activity.freeBuyResult.getMessage() + "\n\n如有疑问请联系客服");
		} else {
			// On success the text also shows gainNum, the remaining count after buying; the
			// failure text points to customer service instead.
			activity.resultText.setText("购买状态：" + activity.freeBuyResult.getMessage() + "\n\n购买后剩余抢榜次数：" + activity.freeBuyResult.gainNum + "次");
		}
		ResultTipDialogBuilder.createWithView(this.activity, this.activity.resultView).setTitle("提示").setNegativeButton("确定", new BuyStatusOkListener(this));
	}
}
