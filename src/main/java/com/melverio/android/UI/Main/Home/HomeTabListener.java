/*
 * Callback that receives the HomeTab chosen by the user.
 */
package com.melverio.android.UI.Main.Home;

/* tab切换接口 */
public interface HomeTabListener {
	
	public abstract void onTabSelected(HomeTab tab);
	

}
