/*
 * Click handler for the bottom menu's cancel button; any click dismisses the owning popup.
 */
package com.melverio.android.UI.Custom;

import android.view.View;

final class PopupDismissListener implements View.OnClickListener {
	final BottomMenuPopup popup;

	PopupDismissListener(BottomMenuPopup popup) {
		this.popup = popup;
	}	
	
	@Override
	public final void onClick(View v) {
		this.popup.dismiss();
	}

}
