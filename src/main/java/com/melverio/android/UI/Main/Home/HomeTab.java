/*
 * Names the three home tabs that HomeTabBar reports on a click.
 */
package com.melverio.android.UI.Main.Home;

/* 首页中切换的tab */
public enum HomeTab {
	free_tab,
	goods_tab,
	share_tab;
}
