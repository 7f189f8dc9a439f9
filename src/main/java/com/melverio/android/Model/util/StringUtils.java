/*
 * Static string helpers: an emptiness test built on TextUtils, and a conversion of server date
 * strings to epoch milliseconds through CommonUtils.parseDate.
 */
package com.melverio.android.Model.util;

import android.text.TextUtils;

import com.melverio.android.Model.request.CommonUtils;

import java.util.Calendar;

/**
 * 字符串工具
 */
public final class StringUtils {

	/**
	 * True only for a non-null string of length one or more.
	 */
	public static boolean isNotEmpty(String text) {
		return !TextUtils.isEmpty(text);
	}

	/** 服务端时间字符串（yyyy-MM-dd 或 yyyy-MM-dd HH:mm:ss）转毫秒，无法解析时为 0 */
	public static long parseTime(String datetime) {
		Calendar calendar = CommonUtils.parseDate(datetime);
		return calendar == null ? 0 : calendar.getTimeInMillis();
	}
}
