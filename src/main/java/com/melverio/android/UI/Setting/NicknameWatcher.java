/*
 * A TextWatcher that acts only after each change is made, showing or hiding the owning fragment's
 * save button.
 */
package com.melverio.android.UI.Setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the save button of UserInfoFragment once the nickname has been edited to a non-empty text.
 */
final class NicknameWatcher implements TextWatcher {
	final UserInfoFragment owner;

	NicknameWatcher(UserInfoFragment userInfoFragment) {
		owner = userInfoFragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Text that is only whitespace counts as empty; for example, "  " trims to length 0 and
		// hides the button. The check runs on every edit, so clearing the field hides the button
		// again.
		if (s.toString().trim().length() > 0) {
			owner.saveButton.setVisibility(View.VISIBLE);
		} else {
			owner.saveButton.setVisibility(View.GONE);
		}
	}
}
