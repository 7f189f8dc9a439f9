/*
 * Stand-in for the Xiaomi MiPush SDK's MiPushClient. It sends nothing; it keeps the alias and
 * the subscribed topics (set through c_2) in public fields a test can read.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class MiPushClient {

	public static String alias;
	public static final Set<String> topics = new LinkedHashSet<String>();

	/** Registration with the push service: nothing to send here. */
	public static void registerPush(Context context, String appId, String appKey) {
	}
}
