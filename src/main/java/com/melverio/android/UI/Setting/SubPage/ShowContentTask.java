/*
 * An Action that moves the owning WinningOperationActivity's contentLayout to the profile data
 * frame whenever it is executed, and touches nothing else on the activity.
 */
package com.melverio.android.UI.Setting.SubPage;

import com.melverio.android.Bean.util.Action;
import com.melverio.android.R;

/**
 * When run, switches the activity's content layout to its content state.
 */
final class ShowContentTask implements Action {
	final WinningOperationActivity activity;

	ShowContentTask(WinningOperationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void execute() {
		activity.contentLayout.showView(R.id.profile_data_frame);
	}
}
