/*
 * Rate-limits a repeated check by remembering when it last passed.
 */
package com.melverio.android.Model.request;

import java.util.Calendar;

/**
 * 定时检查
 * 
 */
public final class IntervalChecker {

	/** 最后一次检测时间 */
	private Calendar lastCheckTime;

	/**
	 * @param interval
	 *            检测时间间隔(毫秒)
	 * @return true需要检测，false不需要检测
	 */
	public final boolean checkInterval(int interval) {
		boolean check = false;

		Calendar now = Calendar.getInstance();
		long nowTime = now.getTime().getTime();

		if (this.lastCheckTime == null
				|| nowTime - this.lastCheckTime.getTime().getTime() > interval) {
			check = true;
		}

		// The time is recorded only when the check passes, so calls that return false do not push
		// the next allowed check further away.
		if (check) {
			this.lastCheckTime = Calendar.getInstance();
		}

		return check;
	}
}
