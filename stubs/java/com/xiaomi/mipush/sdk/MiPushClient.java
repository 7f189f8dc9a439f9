/*
 * Stand-in for the Xiaomi MiPush SDK's MiPushClient. It sends nothing; it keeps the alias and
 * the subscribed topics (set through setAlias, subscribe and unsubscribe) in public fields a
 * test can read.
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

	public static void setAlias(Context context, String alias, String category) {
		// Only stored; the SDK sends the alias to its push service.
		MiPushClient.alias = alias;
	}

	public static void subscribe(Context context, String topic, String category) {
		topics.add(topic);
	}

	public static void unsubscribe(Context context, String topic, String category) {
		topics.remove(topic);
	}
}
