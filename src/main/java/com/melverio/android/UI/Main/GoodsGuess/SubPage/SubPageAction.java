package com.melverio.android.UI.Main.GoodsGuess.SubPage;

/*
 * 商品动作事件
 */
public enum SubPageAction {

	/*
	 * 返回
	 */
	click_backBut

}
