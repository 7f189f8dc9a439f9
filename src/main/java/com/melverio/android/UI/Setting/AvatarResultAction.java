/*
 * execute only calls DialogHelper.dismissLoadingDialog, which closes the shared loading dialog;
 * nothing in the fragment is changed.
 */
package com.melverio.android.UI.Setting;

import com.melverio.android.Bean.util.Action;
import com.melverio.android.UI.Common.DialogHelper;

/**
 * Closes the "正在上传" loading dialog after the avatar upload has answered.
 */
final class AvatarResultAction implements Action {
	final UserInfoFragment owner;

	AvatarResultAction(UserInfoFragment userInfoFragment) {
		owner = userInfoFragment;
	}

	@Override
	public final void execute() {
		DialogHelper.dismissLoadingDialog();
	}
}
