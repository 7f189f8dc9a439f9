/*
 * An Action that turns the owner's exchange dialog into its result view. It swaps the dialog's
 * frame to the result pane, hides the confirm button, and leaves the negative button as the only
 * usable one.
 */
package com.melverio.android.UI.Setting.SubPage;

import android.view.View;

import com.melverio.android.R;
import com.melverio.android.Bean.util.Action;

final class ShowExchangeResultTask implements Action {
	final ExchangeDialogView owner;

	ShowExchangeResultTask(ExchangeDialogView exchangeDialog) {
		owner = exchangeDialog;
	}

	@Override
	public final void execute() {
		owner.frameLayout.showView(R.id.exchange_modal_result);
		// INVISIBLE rather than GONE keeps the button's space, so the remaining button does not
		// move.
		owner.dialog.positiveButton.setVisibility(View.INVISIBLE);
		owner.dialog.negativeButton.setEnabled(true);
		// The negative button is re-enabled and relabelled because after this step it is the only
		// button the user can press.
		owner.dialog.negativeButton.setText("确定");
	}
}
