/*
 * Callback through which a sub-page reports a user action, such as going back.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

/*
 * 子页面动作监听
 */
public interface ActionListener {

	public void onAction(SubPageAction action);

}
