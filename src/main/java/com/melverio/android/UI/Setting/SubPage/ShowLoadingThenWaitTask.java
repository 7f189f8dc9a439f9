package com.melverio.android.UI.Setting.SubPage;

import com.melverio.android.Bean.util.Action;
import com.melverio.android.Bean.util.DelayUtil;
import com.melverio.android.UI.Common.DialogHelper;

final class ShowLoadingThenWaitTask implements Action {
	final EditAddressActivity activity;

	ShowLoadingThenWaitTask(EditAddressActivity editAddressActivity) {
		activity = editAddressActivity;
	}

	@Override
	public final void execute() {
		DialogHelper.dismissLoadingDialog();
		DelayUtil.runDelayed(new HideLoadingTask(this), 500);
	}
}
