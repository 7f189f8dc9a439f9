/*
 * Looks up a system property through reflection on the SystemProperties class and returns "xiaomi"
 * when the result differs from the empty string. Any reflection failure is logged and falls back
 * to "android".
 */
package com.melverio.android.Model.os;

import java.lang.reflect.Method;

/**
 * 系统类型识别：MIUI 返回 "xiaomi"
 */
public final class OsDetector {

	public static String getOsName() {
		try {
			Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
			if (!"".equals(get.invoke(null, "ro.miui.ui.version.name")))
				return "xiaomi";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "android";
	}
}
