/*
 * Click handler for the recharge-result dialog's button, created by FreeBuyResultHandler. It
 * dismisses the tip dialogs, then removes all views from the static container.
 */
package com.melverio.android.UI.Free;

import android.view.View;

import com.melverio.android.UI.Common.ResultTipDialogBuilder;

// 充值结果提示框的确定按钮监听器
final class PayResultOkListener implements View.OnClickListener {
	final FreeBuyResultHandler parent;
	
	PayResultOkListener(FreeBuyResultHandler freeBuyResultHandler) {
		this.parent = freeBuyResultHandler;
	}
	
	@Override
	public final void onClick(View view) {
		ResultTipDialogBuilder.dismissAll();
		ResultTipDialogBuilder.container.removeAllViews();
	}
}
