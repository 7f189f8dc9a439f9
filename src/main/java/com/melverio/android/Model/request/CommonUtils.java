/*
 * Static helpers for durations, trimming, thumbnail URLs, the soft keyboard, phone-number checks,
 * blank checks and date parsing. None of them keep state.
 */
package com.melverio.android.Model.request;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 共用工具类
 * 
 */
public final class CommonUtils {

	/**
	 * 格式化剩余时间
	 * 
	 * @param remain
	 *            剩余时间
	 * @return 格式化字符串
	 */
	public static String formatDuration(int remain) {
		int days = remain / 86400;
		remain = remain - 86400 * days;
		int hours = remain / 3600;
		remain = remain - 3600 * hours;
		int minutes = remain / 60;
		remain = remain - 60 * minutes;
		int seconds = remain;

		StringBuffer text = new StringBuffer();

		if (days != 0) {
			text.append(days + " 天 ");
		}

		if (hours != 0) {
			text.append(hours + " 小时 ");
		}
		if (minutes != 0) {
			text.append(minutes + " 分钟 ");
		}
		if (seconds != 0) {
			text.append(seconds + " 秒 ");
		}
		return text.toString();
	}

	/**
	 * 去除首尾的空格或全角空格。
	 * 
	 * <pre>
	 * trimSpaces("　　　　　＋＋＋＋＋　　　　") ⇒ "＋＋＋＋＋"
	 * </pre>
	 * 
	 * @param string
	 *            待处理的字符串
	 * @return 去除首尾空格或全角空格后的字符串。
	 */
	public static String trimSpaces(String string) {
		if (string == null || string.equals("")) {
			return string;
		}
		// Strips leading and trailing runs of ASCII spaces and full-width spaces only. Tabs and
		// newlines are kept.
		return string.replaceAll("^[　 ]+|[　 ]+$", "");
	}

	/**
	 * 计算得到指定尺寸缩略图的URL
	 * 
	 * @param rawUrl
	 *            原始地址
	 * @param size
	 *            指定宽度和高度
	 * @return 缩略图实际地址
	 */
	public static String buildThumbnailUrl(String rawUrl, int size) {
		StringBuilder sb = new StringBuilder();
		sb.append(rawUrl);

		sb.append("@1e_");
		sb.append(size);
		sb.append("w_");

		sb.append(size);
		sb.append("h_1c_0i_1o_100Q_1x.jpg");

		return sb.toString();
	}

	/**
	 * 切换软键盘
	 * 
	 * @param context
	 *            Context
	 */
	public static void toggleKeyboard(Context context) {
		InputMethodManager im = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Toggles only when the input method is active, otherwise it does nothing.
		if (im.isActive()) {
			im.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 判断手机号码是否合理
	 * 
	 * @param phoneNumbers
	 *            手机号码
	 * @return true手机号码合理 false为空或不合法
	 */
	public static boolean isPhoneNumber(String phoneNumbers) {
		boolean bResult = false;
		if (TextUtils.isEmpty(phoneNumbers)) {
			return bResult;
		}
		// Accepts exactly 11 digits: a 1, then 3, 5 or 8, then nine more digits.
		bResult = phoneNumbers.matches("[1][358]\\d{9}");
		return bResult;
	}

	/**
	 * 判断字符串是否为空格
	 * 
	 * @param str
	 *            待判断的字符串
	 * @return 带判断的字符串去除空格后判断是否为""
	 */
	public static boolean isBlank(String str) {
		// str must not be null, or equals() throws NullPointerException.
		return str.equals("") || trimSpaces(str).equals("");
	}

	/**
	 * 处理日期
	 * 
	 * @param datetime
	 *            待处理的日期(0000-00-00 或者 0000-00-00 00:00:00)
	 * @return 日期
	 */
	public static Calendar parseDate(String datetime) {
		Calendar calendar = null;

		if (datetime == null || datetime.length() == 0
				|| datetime.equals("null"))
			return calendar;

		String pattern = "";
		// Only the string length picks the pattern: 10 characters for a date, 19 for a date and
		// time. Any other length returns null.
		if (datetime.length() == 10) {
			pattern = "yyyy-MM-dd";
		} else if (datetime.length() == 19) {
			pattern = "yyyy-MM-dd HH:mm:ss";
		} else {
			return calendar;
		}

		// The calendar is created before parsing, so text that fails to parse returns the current
		// time instead of null.
		calendar = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		java.util.Date date = null;
		try {
			date = sdf.parse(datetime);
			calendar.setTime(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return calendar;
	}
}
