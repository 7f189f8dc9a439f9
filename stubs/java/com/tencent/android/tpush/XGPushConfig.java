/*
 * Stand-in for the Tencent XG push SDK's XGPushConfig: takes the install channel and sends it
 * nowhere.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

	/**
	 * Does nothing here; the SDK keeps the channel it is given.
	 */
	public static void setInstallChannel(Context context, String channel) {
	}
}
