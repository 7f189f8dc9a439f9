/*
 * Countdown timer that ticks every second and sends an HH:MM:SS remaining-time label to
 * FreeDetailActivity. When it finishes, it replaces the label with the start and end hours of the
 * window. The StringBuffer and the two-digit NumberFormat are reused on every tick.
 */
package com.melverio.android.UI.Free;

import android.os.CountDownTimer;

import java.text.NumberFormat;
import java.util.Calendar;

// 倒计时计时器
final class FreeCountdownTimer extends CountDownTimer {
	final FreeDetailActivity activity;
	final Calendar startCalendar;
	final Calendar endCalendar;
	private long hours = 0L;
	private long minutes = 0L;
	private long seconds = 0L;
	private NumberFormat formatter = null;
	private StringBuffer builder = new StringBuffer();
	
	FreeCountdownTimer(FreeDetailActivity freeDetailActivity, long remainTime, Calendar startDate, Calendar endDate) {
		super(remainTime, 1000L);
		this.activity = freeDetailActivity;
		this.startCalendar = startDate;
		this.endCalendar = endDate;
		// The formatter prints exactly two digits with no grouping, so 5 becomes "05", and hours
		// above 99 keep only their last two digits.
		this.formatter = NumberFormat.getInstance();
		this.formatter.setGroupingUsed(false);
		this.formatter.setMaximumIntegerDigits(2);
		this.formatter.setMinimumIntegerDigits(2);
	}

	@Override
	public final void onFinish() {
		// Shows the hour of day of both calendars, unpadded; for example, 10 and 22 give "抢榜时间 10点
		// - 22点".
		this.activity.updateCountdownText("抢榜时间 " + this.startCalendar.get(Calendar.HOUR_OF_DAY) + "点 - " + this.endCalendar.get(Calendar.HOUR_OF_DAY) + "点");
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// Converts milliseconds to h:m:s by repeated division. For example, 3,725,000 ms is 3725
		// s, which gives 5 seconds and 62 minutes; 62 minutes gives 2 minutes and 1 hour, so the
		// label shows 01:02:05.
		this.hours = (millisUntilFinished / 1000L);
		this.seconds = (this.hours % 60L);
		this.hours /= 60L;
		this.minutes = (this.hours % 60L);
		this.hours /= 60L;
		try {
			// The shared buffer is cleared first so each label starts fresh. Any exception or
			// OutOfMemoryError just skips that tick's update.
			this.builder.delete(0, this.builder.length());
			this.builder.append("抢榜倒计时：");
			this.builder.append(this.formatter.format(this.hours));
			this.builder.append(":");
			this.builder.append(this.formatter.format(this.minutes));
			this.builder.append(":");
			this.builder.append(this.formatter.format(this.seconds));
			this.activity.updateCountdownText(this.builder.toString());
		} catch (Exception ignored) {
		} catch (OutOfMemoryError ignored) {
		}
	}
}
