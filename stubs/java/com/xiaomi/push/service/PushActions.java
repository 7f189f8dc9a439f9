/*
 * Stand-in for the MiPush SDK's internal PushActions: broadcast action names.
 */
package com.xiaomi.push.service;

public class PushActions {

	public static final String ACTION_TIMER = "com.xiaomi.push.timer";
}
