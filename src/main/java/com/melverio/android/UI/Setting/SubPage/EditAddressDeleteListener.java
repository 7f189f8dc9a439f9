/*
 * Confirm handler for deleting on the address editing screen. It closes every open tip dialog,
 * then after 500 ms runs the task that sends the delete request.
 */
package com.melverio.android.UI.Setting.SubPage;

import android.view.View;

import com.melverio.android.Bean.util.DelayUtil;
import com.melverio.android.UI.Common.ResultTipDialogBuilder;

final class EditAddressDeleteListener implements View.OnClickListener {
	final EditAddressActivity activity;

	EditAddressDeleteListener(EditAddressActivity editAddressActivity) {
		activity = editAddressActivity;
	}

	@Override
	public final void onClick(View v) {
		ResultTipDialogBuilder.dismissAll();
		DelayUtil.runDelayed(new DeleteAddressConfirmTask(this), 500);
	}
}
