/*
 * Cancel handler for a WinningOperationActivity dialog. It holds the activity, but onClick acts
 * only on ResultTipDialogBuilder's shared dialogs.
 */
package com.melverio.android.UI.Setting.SubPage;

import android.view.View;

import com.melverio.android.UI.Common.ResultTipDialogBuilder;

final class ExchangeCancelListener implements View.OnClickListener
{
	final WinningOperationActivity activity;

	ExchangeCancelListener(WinningOperationActivity activity)
	{
		this.activity = activity;
	}

	@Override
	final public void onClick(View view)
	{
		// Closes every open result tip dialog, whichever view was clicked.
		ResultTipDialogBuilder.dismissAll();
	}
}
