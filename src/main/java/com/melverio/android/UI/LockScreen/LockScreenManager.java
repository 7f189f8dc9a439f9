/*
 * Keeps the lock-screen switch in the default shared preferences under "LockScreen_set" and tells
 * LockScreenService about it through startService with a boolean "start" extra: true when the
 * switch is on and false when it is off. Preference errors are printed and ignored. When reading
 * fails, the switch counts as on.
 */
package com.melverio.android.UI.LockScreen;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.melverio.android.Model.App.App;

/**
 * 锁屏服务开关管理类。
 *
 */
public final class LockScreenManager {

	/**
	 * 保存锁屏开关，并通知锁屏服务开启或关闭。
	 * @param enabled 是否开启锁屏
	 */
	public static void setLockScreenEnabled(boolean enabled) {
		try {
			// commit() writes synchronously, so the new value is already stored when the service
			// is reached below.
			PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext()).edit().
			putBoolean("LockScreen_set", enabled).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (enabled) {
			startLockScreenService();
		} else {
			// Turning the switch off also goes through startService; only the "start" extra
			// differs, and the service decides what to do with it.
			try {
				Context context = App.getInstance().getApplicationContext();
				Intent intent = new Intent();
				intent.putExtra("start", false);
				intent.setClass(context, LockScreenService.class);
				context.startService(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 读取锁屏开关，默认开启。
	 * @return 是否开启锁屏
	 */
	public static boolean isLockScreenEnabled() {
		try {
			// A key that was never written reads as true, so a fresh install has the lock screen
			// on.
			return PreferenceManager.getDefaultSharedPreferences(App.getInstance().getApplicationContext()).
			getBoolean("LockScreen_set", true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when reading threw; it matches the default of true.
		return true;
	}

	/**
	 * 若锁屏已开启，就启动锁屏服务。
	 */
	public static void startLockScreenIfEnabled() {
		if (isLockScreenEnabled()) {
			startLockScreenService();
		}
	}

	/**
	 * 启动锁屏服务。
	 */
	private static void startLockScreenService() {
		try {
			Context context = App.getInstance().getApplicationContext();
			Intent intent = new Intent();
			intent.putExtra("start", true);
			intent.setClass(context, LockScreenService.class);
			context.startService(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
