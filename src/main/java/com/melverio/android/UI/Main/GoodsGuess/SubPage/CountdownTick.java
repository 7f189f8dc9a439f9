/*
 * A Runnable posted by the timer's handler; each run performs one update step of its timer.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

final class CountdownTick implements Runnable {
	final CountdownTimer countdown;

	CountdownTick(CountdownTimer countdown) {
		this.countdown = countdown;
	}

	@Override
	public final void run() {
		countdown.update();
	}
}
