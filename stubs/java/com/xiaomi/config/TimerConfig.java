/*
 * Stand-in for the MiPush SDK's internal TimerConfig: the push heartbeat interval.
 */
package com.xiaomi.config;

public class TimerConfig {

	/** Heartbeat interval in milliseconds (5 minutes). */
	public static long getInterval() {
		return 300000L;
	}
}
