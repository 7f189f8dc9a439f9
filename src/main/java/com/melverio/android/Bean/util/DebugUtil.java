/*
 * Helpers for thread checks and stack traces; checkThread only logs and never throws, so the call
 * carries on.
 */
package com.melverio.android.Bean.util;

import android.os.Looper;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 调试工具
 */
public final class DebugUtil {

	/** Models are used from the main thread only: a call from another thread is logged with its stack. */
	public static void checkThread() {
		if (Thread.currentThread() != Looper.getMainLooper().getThread())
			Log.e("KwDebug", "not on the main thread:\r\n" + getStackTrace(new Throwable()));
	}

	public static String getStackTrace(Throwable throwable) {
		StringWriter writer = new StringWriter();
		// Prints into the StringWriter so the trace becomes text; in checkThread, the new
		// Throwable's trace points at the caller.
		throwable.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}
}
