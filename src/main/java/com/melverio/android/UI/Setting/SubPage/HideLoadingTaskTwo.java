package com.melverio.android.UI.Setting.SubPage;

import com.melverio.android.Bean.util.Action;

final class HideLoadingTaskTwo implements Action {
	final ShowLoadingThenWaitTaskTwo parent;

	HideLoadingTaskTwo(ShowLoadingThenWaitTaskTwo loadingWaitTask) {
		parent = loadingWaitTask;
	}

	@Override
	public final void execute() {
		parent.activity.finishActivity();
	}
}
