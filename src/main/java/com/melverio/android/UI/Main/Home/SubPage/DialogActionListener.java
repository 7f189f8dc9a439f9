/*
 * Receives the action string a dialog performed when its button was clicked.
 */
package com.melverio.android.UI.Main.Home.SubPage;

//对话框动作回调
public interface DialogActionListener {
	public abstract void onAction(String action);
	

}
