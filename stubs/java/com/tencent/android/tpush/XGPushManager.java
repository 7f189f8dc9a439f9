/*
 * Stand-in for the Tencent XG push SDK's XGPushManager. It sends nothing; it keeps what it is
 * told (registration, account, tags) in public fields a test can read.
 * A tapped notification is an intent extra EXTRA_CUSTOM_CONTENT (JSON text) on the started
 * activity; onActivityStarted hands it back once as an XGPushClickedResult.
 */
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashSet;
import java.util.Set;

public class XGPushManager {

	public static final String EXTRA_CUSTOM_CONTENT = "xg_custom_content";

	public static boolean registered;
	/** Bound account; "*" unbinds. */
	public static String account;
	public static final Set<String> tags = new LinkedHashSet<String>();

	public static void registerPush(Context context) {
		// Only sets the flag; the SDK registers the device with its push servers.
		registered = true;
	}

	public static void registerPush(Context context, String account) {
		registered = true;
		XGPushManager.account = "*".equals(account) ? null : account;
	}

	/**
	 * Only kept in this set; the SDK sends the tag to its servers.
	 */
	public static void setTag(Context context, String tag) {
		tags.add(tag);
	}

	public static void deleteTag(Context context, String tag) {
		tags.remove(tag);
	}

	public static XGPushClickedResult onActivityStarted(Activity activity) {
		Intent intent = activity.getIntent();
		if (intent == null || !intent.hasExtra(EXTRA_CUSTOM_CONTENT)) {
			return null;
		}
		String content = intent.getStringExtra(EXTRA_CUSTOM_CONTENT);
		intent.removeExtra(EXTRA_CUSTOM_CONTENT);
		return new XGPushClickedResult(content);
	}

	/** Nothing to report here. */
	public static void onActivityStoped(Activity activity) {
	}
}
