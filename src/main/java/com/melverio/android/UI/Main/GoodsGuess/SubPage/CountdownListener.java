/*
 * Receives each countdown tick with the seconds still remaining.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

public interface CountdownListener {
	/**
	 * 倒数一个秒
	 */
	void onTick(int remainingSeconds);
}
