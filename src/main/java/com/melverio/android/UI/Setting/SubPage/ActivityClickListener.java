package com.melverio.android.UI.Setting.SubPage;

import android.view.View;

import com.melverio.android.UI.Common.ResultTipDialogBuilder;

final class ActivityClickListener implements View.OnClickListener
{
	final WinningOperationActivity activity;

	ActivityClickListener(WinningOperationActivity activity)
	{
		this.activity = activity;
	}

	@Override
	final public void onClick(View paramView)
	{
		// Closes every open result tip dialog, whichever view was clicked.
		ResultTipDialogBuilder.dismissAll();
	}
}
