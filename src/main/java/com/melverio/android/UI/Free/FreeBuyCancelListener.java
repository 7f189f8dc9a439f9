/*
 * Click handler that closes the free-buy tip dialog: it dismisses the tip dialogs, then removes
 * all views from ResultTipDialogBuilder's static container.
 */
package com.melverio.android.UI.Free;

import android.view.View;

import com.melverio.android.UI.Common.ResultTipDialogBuilder;

// 关闭提示框的按钮监听器
final class FreeBuyCancelListener implements View.OnClickListener {
	final FreeBuyActivity activity;
	
	FreeBuyCancelListener(FreeBuyActivity freeBuyActivity) {
		this.activity = freeBuyActivity;
	}
	
	@Override
	public final void onClick(View view) {
		ResultTipDialogBuilder.dismissAll();
		ResultTipDialogBuilder.container.removeAllViews();
	}
}
