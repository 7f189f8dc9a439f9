/*
 * Countdown timer that ticks every second and passes the remaining time to a CountdownHelper as
 * hours, minutes and seconds.
 */
package com.melverio.android.Model.request;

import android.os.CountDownTimer;

final class TickTimer extends CountDownTimer {

	final CountdownHelper helper;

	/**
	 * @param countdownHelper
	 * @param millis
	 */
	TickTimer(CountdownHelper countdownHelper, long millis) {
		super(millis, 1000);
		this.helper = countdownHelper;
	}

	@Override
	public final void onFinish() {
		this.helper.running = false;
		this.helper.onFinish();
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		long remaining = millisUntilFinished / 1000;

		this.helper.seconds = remaining % 60;
		remaining = remaining / 60;
		this.helper.minutes = remaining % 60;
		remaining = remaining / 60;
		this.helper.hours = remaining;

		this.helper.onTick(this.helper.hours, this.helper.minutes,
				this.helper.seconds);
	}
}
