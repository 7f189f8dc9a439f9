/*
 * Runs after an address submit succeeds. It closes the loading dialog and opens a tip dialog with
 * a success title and one button; that button's listener leads, through a delayed task, to closing
 * the order-address screen.
 */
package com.melverio.android.UI.Setting.SubPage;

import com.melverio.android.R;
import com.melverio.android.Bean.util.Action;
import com.melverio.android.UI.Common.DialogHelper;
import com.melverio.android.UI.Common.ResultTipDialogBuilder;

final class SubmitSuccessTask implements Action {
	final SetOrderAddressActivity activity;

	SubmitSuccessTask(SetOrderAddressActivity setOrderAddressActivity) {
		activity = setOrderAddressActivity;
	}

	@Override
	public final void execute() {
		DialogHelper.dismissLoadingDialog();
		ResultTipDialogBuilder
				.createWithLayout(activity,
						R.layout.logo_result_tip_modal_right)
				.setTitle("提交成功")
				.setNegativeButton("确定",
						new SubmitSuccessOkListener(this));
	}
}
