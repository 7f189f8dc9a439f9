/*
 * Routes the two popup buttons by view id to the fragment's static openCamera and openGallery
 * helpers, passing the owning fragment to each. A click on any other view does nothing.
 */
package com.melverio.android.UI.Setting;

import android.view.View;

import com.melverio.android.R;

/**
 * Buttons of the avatar popup: the first (sharewechat) takes a photo with the camera, the second
 * (shareweb) picks one from the gallery.
 */
final class PhotoSourceClickListener implements View.OnClickListener {
	final UserInfoFragment owner;

	PhotoSourceClickListener(UserInfoFragment userInfoFragment) {
		owner = userInfoFragment;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.sharewechat:
			UserInfoFragment.openCamera(owner);
			break;
		case R.id.shareweb:
			UserInfoFragment.openGallery(owner);
			break;
		default:
			break;
		}
	}
}
