/*
 * Repeats onTick on the main thread's Handler until the count runs out, then calls onFinish once.
 */
package com.melverio.android.UI.LockScreen;

import android.os.Handler;
import android.os.Looper;

/**
 * 按次数倒数的计时器: 共count次, 每隔interval毫秒一次; 第一次在start时执行.
 * onTick收到的是剩余次数(count-1 ... 0), 最后一次之后再过interval毫秒调用onFinish
 */
public abstract class CountdownTimer 
{

	private final long count;
	private final long interval;
	private long remaining;

	private final Handler handler = new Handler(Looper.getMainLooper());

	private final Runnable tick = new Runnable() 
	{
		@Override
		public void run() 
		{
			// With count 3 the runs report 2, 1 and 0, and a fourth run calls onFinish; count 0
			// calls onFinish at once.
			if (remaining <= 0) 
			{
				onFinish();
				return;
			}

			remaining--;
			onTick(remaining);
			handler.postDelayed(this, interval);
		}
	};

	public CountdownTimer(long count, long interval) 
	{

		this.count = count;
		this.interval = interval;
	}

	public final CountdownTimer start() 
	{

		// Restarting drops any pending tick first, so two chains never run at once.
		handler.removeCallbacks(tick);
		remaining = count;
		handler.post(tick);

		return this;
	}

	public abstract void onTick(long remaining);

	public abstract void onFinish();
}
