/*
 * Shows the given message as a short Toast in the given context, one static call per message.
 */
package com.melverio.android.Model.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast提示工具
 */
public final class ToastUtil {

	public static void show(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
