/*
 * Second delayed step after an address is saved or deleted; it reaches the activity through the
 * parent task and calls finishActivity.
 */
package com.melverio.android.UI.Setting.SubPage;

import com.melverio.android.Bean.util.Action;

final class FinishEditAddressTask implements Action {
	final DismissLoadingThenFinishTask parent;

	FinishEditAddressTask(DismissLoadingThenFinishTask task) {
		parent = task;
	}

	@Override
	public final void execute() {
		parent.activity.finishActivity();
	}
}
