/*
 * Delayed action that closes the order-address screen, reached through the OK listener and the
 * success task that created it.
 */
package com.melverio.android.UI.Setting.SubPage;

import com.melverio.android.Bean.util.Action;

final class SubmitFinishTask implements Action {
	final SubmitSuccessOkListener parent;

	SubmitFinishTask(SubmitSuccessOkListener submitSuccessOkListener) {
		parent = submitSuccessOkListener;
	}

	@Override
	public final void execute() {
		parent.parent.activity.finishActivity();
	}
}
