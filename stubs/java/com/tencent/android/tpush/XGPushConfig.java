/*
 * Stand-in for the Tencent XG push SDK's XGPushConfig: keeps the install channel it is given.
 */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

	public static String installChannel;

	public static void setInstallChannel(Context context, String channel) {
		installChannel = channel;
	}
}
