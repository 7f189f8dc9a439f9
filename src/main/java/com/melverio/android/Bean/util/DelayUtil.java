/*
 * Posts an Action to run after delay milliseconds on the calling thread's Looper.
 */
package com.melverio.android.Bean.util;

import android.os.Handler;

public final class DelayUtil {

	public static void runDelayed(Action action, int delay) {
		Handler handler = new Handler();
		handler.postDelayed(new DelayedTask(action), delay);
	}
}
