/*
 * Click handler that starts payment for the activity's package and amount, then dismisses the
 * payment dialog.
 */
package com.melverio.android.UI.Free;

import android.view.View;

import com.melverio.android.UI.Pay.GoodsPayActivityLauncher;
import com.melverio.android.UI.Pay.PayCallbackHolder;

// 开始购买监听器
final class FreeBuyPayClickListener implements View.OnClickListener {
	final FreeBuyActivity activity;
	
	FreeBuyPayClickListener(FreeBuyActivity freeBuyActivity) {
		this.activity = freeBuyActivity;
	}

	@Override
	public final void onClick(View view) {
		// payType selects the payment path: 17 calls PayCallbackHolder.pay, 18 opens the goods pay
		// activity. For any other value no payment starts, but the dialog is still dismissed.
		if (activity.payType == 17) {
			new PayCallbackHolder().pay(this.activity, this.activity.packageId, this.activity.payAmount);
		} else if (activity.payType == 18) {
            new GoodsPayActivityLauncher().launch(this.activity, this.activity.packageId, this.activity.payAmount);
        }
		this.activity.paymentDialog.dismiss();
	}
}
