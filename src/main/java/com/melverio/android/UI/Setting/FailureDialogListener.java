package com.melverio.android.UI.Setting;

import android.view.View;

import com.melverio.android.UI.Common.ResultTipDialogBuilder;

/**
 * Same dismissal as the success case, for the failed top-up dialog.
 */
final class FailureDialogListener implements View.OnClickListener {
	final PayResultHandler handler;

	FailureDialogListener(PayResultHandler payResultHandler) {
		handler = payResultHandler;
	}

	@Override
	public final void onClick(View view) {
		ResultTipDialogBuilder.dismissAll();
		ResultTipDialogBuilder.container.removeAllViews();
	}
}
