package com.melverio.android.Model.request;

import android.util.Log;

/**
 * 调试Log记录类
 * 
 */
public final class DebugLog {

	/**
	 * 记录LOG
	 * 
	 * @param obj
	 *            日志信息
	 */
	public static void log(Object obj) {
		// The "" + obj concatenation turns a null obj into the text "null".
		Log.d("zj", "" + obj);
	}
}
