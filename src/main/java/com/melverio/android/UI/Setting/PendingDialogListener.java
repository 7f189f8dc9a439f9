package com.melverio.android.UI.Setting;

import android.view.View;

import com.melverio.android.UI.Common.ResultTipDialogBuilder;

/**
 * Same dismissal as the success case, for the dialog that awaits confirmation.
 */
final class PendingDialogListener implements View.OnClickListener {
	final PayResultHandler handler;

	PendingDialogListener(PayResultHandler payResultHandler) {
		handler = payResultHandler;
	}

	@Override
	public final void onClick(View view) {
		ResultTipDialogBuilder.dismissAll();
		ResultTipDialogBuilder.container.removeAllViews();
	}
}
