package com.melverio.android.UI.Setting;

import android.view.View;

import com.melverio.android.UI.Common.ResultTipDialogBuilder;

/**
 * Closes all result tip dialogs and clears the shared container of the views they left.
 */
final class SuccessDialogListener implements View.OnClickListener {
	final PayResultHandler handler;

	SuccessDialogListener(PayResultHandler payResultHandler) {
		handler = payResultHandler;
	}

	@Override
	public final void onClick(View view) {
		ResultTipDialogBuilder.dismissAll();
		ResultTipDialogBuilder.container.removeAllViews();
	}
}
