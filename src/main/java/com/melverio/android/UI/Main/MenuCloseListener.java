/*
 * Posts homeMenuClose with no payload on the shared EventBus when the sliding menu closes; the
 * goods screen fades its panels in on it.
 */
package com.melverio.android.UI.Main;

import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.event.EventType;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class MenuCloseListener implements SlidingMenu.OnCloseListener {
	MainActivity activity;
	MenuCloseListener(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClose() {
		EventBus.getInstance().postEvent(EventType.homeMenuClose, null);
	}
}
