/*
 * Click handler for the result tip dialog buttons. It works only on ResultTipDialogBuilder's
 * static state.
 */
package com.melverio.android.UI.Setting;

import android.view.View;

import com.melverio.android.UI.Common.ResultTipDialogBuilder;

/**
 * Closes all result tip dialogs and clears the shared container of the views they left.
 */
final class PayResultDialogListener implements View.OnClickListener {
	final PayResultHandler handler;

	PayResultDialogListener(PayResultHandler payResultHandler) {
		handler = payResultHandler;
	}

	@Override
	public final void onClick(View view) {
		ResultTipDialogBuilder.dismissAll();
		// Runs after dismissAll so that the next dialog starts with an empty shared container
		// instead of adding to the views left behind.
		ResultTipDialogBuilder.container.removeAllViews();
	}
}
