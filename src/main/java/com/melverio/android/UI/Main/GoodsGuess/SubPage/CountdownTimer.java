package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import android.os.Handler;

import com.melverio.android.Model.App.AppState;

import java.util.Calendar;

/**
 * 通用的倒计时器
 */
public final class CountdownTimer {
	/**
	 * The handler binds to the looper of the constructing thread, so every tick runs there.
	 */
	private final Handler handler = new Handler();
	public boolean running = false;
	CountdownListener listener;
	
	/**
	 * 获得剩余秒数.
	 */
	public static int remainingSeconds(Calendar endOfBid) {
		// The current time is shifted forward by AppState.serverTimeOffset seconds. Example: an end 30 s
		// ahead with an offset of 5 gives 25. An end in the past gives zero or less.
		long endMillis = endOfBid.getTimeInMillis();
		Calendar now = Calendar.getInstance();
		now.setTimeInMillis(now.getTimeInMillis()
				+ AppState.serverTimeOffset * 1000L);
		long nowMillis = now.getTimeInMillis();
		return (int) ((endMillis - nowMillis) / 1000);
	}
	
	/**
	 * 刷新剩余秒数并通知监听器, 未结束时一秒后再次执行
	 */
	final void update() {
		int remaining = CountdownTimer.remainingSeconds(target);
		// Clearing running stops the loop at the next tick, and that tick still reports its value.
		if (remaining > 0 && running) {
			// 秒数还未够
			if (listener != null) {
				listener.onTick(remaining);
			}
			
			// 再次设置定时器
			this.handler.postDelayed(tick, 1000);
		} else {
			// 时间已经到了
			if (listener != null) {
				// The final value, zero or negative, is reported once before stopping.
				listener.onTick(remaining);
			}
			
			running = false;
		}
	}
	
	/**
	 * 每秒触发一次 update
	 */
	private Runnable tick = new CountdownTick(this);


	/**
	 * 正在倒计时的结束时间
	 */
	private Calendar target;

	
	/**
	 * 开始倒计时
	 * @param end 结束时间 (终点)
	 */
	public final void start(Calendar end) {
		this.target = end;
		
		// While running, only the target changes and the existing loop reads it on the next tick.
		// This keeps one loop per timer.
		if (!running) {
			running = true;
			update();
		}
	}
	
}
