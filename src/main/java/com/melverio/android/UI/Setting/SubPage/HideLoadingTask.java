package com.melverio.android.UI.Setting.SubPage;

import com.melverio.android.Bean.util.Action;

final class HideLoadingTask implements Action {
	final ShowLoadingThenWaitTask parent;

	HideLoadingTask(ShowLoadingThenWaitTask loadingWaitTask) {
		parent = loadingWaitTask;
	}

	@Override
	public final void execute() {
		parent.activity.finishActivity();
	}
}
