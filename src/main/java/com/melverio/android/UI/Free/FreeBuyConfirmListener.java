package com.melverio.android.UI.Free;

import android.view.View;

import com.melverio.android.UI.Common.ResultTipDialogBuilder;

// 关闭提示框的按钮监听器
final class FreeBuyConfirmListener implements View.OnClickListener {
	final FreeBuyActivity activity;
	
	FreeBuyConfirmListener(FreeBuyActivity freeBuyActivity) {
		this.activity = freeBuyActivity;
	}
	
	@Override
	public final void onClick(View view) {
		// Same action as the cancel button: dismiss all dialogs and empty the container.
		ResultTipDialogBuilder.dismissAll();
		ResultTipDialogBuilder.container.removeAllViews();
	}
}
