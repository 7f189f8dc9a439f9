/*
 * OK handler of the submit-success dialog. It closes every tip dialog, then after 500 ms runs the
 * task that finishes the order-address screen.
 */
package com.melverio.android.UI.Setting.SubPage;

import android.view.View;

import com.melverio.android.Bean.util.DelayUtil;
import com.melverio.android.UI.Common.ResultTipDialogBuilder;

final class SubmitSuccessOkListener implements View.OnClickListener {
	final SubmitSuccessTask parent;

	SubmitSuccessOkListener(SubmitSuccessTask submitSuccessTask) {
		parent = submitSuccessTask;
	}

	@Override
	public final void onClick(View v) {
		ResultTipDialogBuilder.dismissAll();
		DelayUtil.runDelayed(new SubmitFinishTask(this), 500);
	}
}
