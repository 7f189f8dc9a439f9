/*
 * Stand-in for the MiPush SDK's obfuscated helper (c_2): short forms of MiPushClient's
 * setAlias (a), subscribe (b) and unsubscribe (c) without a category.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class c_2 {

	public static void a(Context context, String alias) {
		MiPushClient.setAlias(context, alias, null);
	}

	public static void b(Context context, String topic) {
		MiPushClient.subscribe(context, topic, null);
	}

	public static void c(Context context, String topic) {
		MiPushClient.unsubscribe(context, topic, null);
	}
}
