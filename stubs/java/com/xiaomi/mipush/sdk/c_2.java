/*
 * Stand-in for the MiPush SDK's c_2, as the app calls it: a sets the alias, b subscribes to a
 * topic, c unsubscribes from one. What it is told goes into MiPushClient's public fields.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class c_2 {

	public static void a(Context context, String alias) {
		MiPushClient.alias = alias;
	}

	public static void b(Context context, String topic) {
		MiPushClient.topics.add(topic);
	}

	public static void c(Context context, String topic) {
		MiPushClient.topics.remove(topic);
	}
}
