/*
 * Holds process-wide app metadata in static fields. Defaults are set when the class loads, and
 * load() then overwrites them from the package manager, manifest meta-data and the telephony and
 * Wi-Fi services. It then settles the install channel in persisted storage. It reads its Context
 * through App.getInstance(), so it must run after the application object exists.
 */
package com.melverio.android.Bean.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.melverio.android.Bean.init.ModelProvider;
import com.melverio.android.Model.App.App;

public final class AppInfo {

    public static String appName;
	public static String channel;
    /**
     * Wall-clock milliseconds from when this class was first loaded, not from when load() ran.
     */
    public static long startTime;

	public static String extraInfo;
	
	public static boolean initialized;
	public static String umengChannel;
	public static String versionName;
	public static String versionCode;
	public static String deviceId;
	public static String macAddress;

	static {
		appName = "ExampleApp";
		channel = "";
		umengChannel = "";
		deviceId = "";
		macAddress = "";
		startTime = System.currentTimeMillis();
		extraInfo = "show=1";
		initialized = false;
	}
	
	public static void load() {
		initialized = false;
		// One try covers every lookup, so the first exception skips every later assignment and
		// leaves those fields at their previous values. Examples are a manifest with no meta-data
		// or a denied telephony call.
		try {
			Context context = App.getInstance().getApplicationContext();
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			versionName = packageInfo.versionName;
			versionCode = String.valueOf(packageInfo.versionCode);
			// Rebuilt from scratch on each call so repeated loads do not stack suffixes; with
			// versionName 1.2 and versionCode 12 it becomes show=1; vername=1.2; vercode=12.
			extraInfo = "show=1";
			if(!TextUtils.isEmpty(versionName)) {
				extraInfo += "; vername=";
				extraInfo += versionName;
			}
			if(!TextUtils.isEmpty(versionCode)) {
				extraInfo += "; vercode=";
				extraInfo += versionCode;
			}
			
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = applicationInfo.metaData;
			umengChannel = metaData.getString("UMENG_CHANNEL");
			
			TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = telephonyManager.getDeviceId();
			WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			macAddress = wifiInfo.getMacAddress();
			appName = packageInfo.packageName;
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		// Kept in its own try so the channel is still resolved when the lookups above failed,
		// falling back to whatever umengChannel held at that point.
		try {
			// The install channel is stored once and kept across later launches
			channel = ModelProvider.getDataModel().getString("app_install_channel", "");
			if("".equals(channel)) {
				channel = umengChannel;
				ModelProvider.getDataModel().putString("app_install_channel", channel);
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
}
