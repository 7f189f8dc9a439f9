/*
 * Stand-in for the MiPush SDK's internal Logger: writes to logcat.
 */
package com.xiaomi.commons.utils.logger;

import android.util.Log;

public class Logger {

	private static final String TAG = "MiPush";

	public static void log(String message) {
		Log.d(TAG, message);
	}

	public static void logThrowable(Throwable throwable) {
		Log.w(TAG, throwable);
	}
}
