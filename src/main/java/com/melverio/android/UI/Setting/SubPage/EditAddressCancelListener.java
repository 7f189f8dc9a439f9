/*
 * Cancel handler for a tip dialog on the address editing screen. It only closes every open tip
 * dialog and changes no data.
 */
package com.melverio.android.UI.Setting.SubPage;

import android.view.View;

import com.melverio.android.UI.Common.ResultTipDialogBuilder;

final class EditAddressCancelListener implements View.OnClickListener {
	final EditAddressActivity activity;

	EditAddressCancelListener(EditAddressActivity editAddressActivity) {
		activity = editAddressActivity;
	}

	@Override
	public final void onClick(View v) {
		ResultTipDialogBuilder.dismissAll();
	}
}
