/*
 * Opens the sliding menu when run; MainActivity posts it from onPostCreate, so the app starts with
 * the menu open.
 */
package com.melverio.android.UI.Main;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

final class MenuStartRunnable implements Runnable {
	MainActivity activity;
	SlidingMenu menu;
	MenuStartRunnable(MainActivity activity, SlidingMenu menu){
		this.activity = activity;
		this.menu = menu;
	}
	@Override
	public void run() {
		menu.showMenu();
	}
}
