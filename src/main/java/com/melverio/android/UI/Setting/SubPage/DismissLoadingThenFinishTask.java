/*
 * Closes the loading dialog at once, then finishes the address screen 500 ms later through
 * FinishEditAddressTask.
 */
package com.melverio.android.UI.Setting.SubPage;

import com.melverio.android.Bean.util.Action;
import com.melverio.android.Bean.util.DelayUtil;
import com.melverio.android.UI.Common.DialogHelper;

final class DismissLoadingThenFinishTask implements Action {
	final EditAddressActivity activity;

	DismissLoadingThenFinishTask(EditAddressActivity editAddressActivity) {
		activity = editAddressActivity;
	}

	@Override
	public final void execute() {
		DialogHelper.dismissLoadingDialog();
		// Passes itself to the delayed task, which reaches the activity through this task's
		// activity field.
		DelayUtil.runDelayed(new FinishEditAddressTask(this), 500);
	}
}
