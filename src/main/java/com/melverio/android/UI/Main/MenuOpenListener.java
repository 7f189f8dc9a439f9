/*
 * Posts homeMenuShow with no payload on the shared EventBus when the sliding menu opens; the goods
 * screen fades its panels out on it.
 */
package com.melverio.android.UI.Main;

import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.event.EventType;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class MenuOpenListener implements SlidingMenu.OnOpenListener {
	MainActivity activity;
	MenuOpenListener(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onOpen() {
		EventBus.getInstance().postEvent(EventType.homeMenuShow, null);
	}
}
