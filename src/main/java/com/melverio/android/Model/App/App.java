/*
 * Application subclass that serves as a process-wide singleton holding login state, preferences
 * and launch bookkeeping. onCreate registers the instance and opens the default SharedPreferences.
 * init depends on both and loads app metadata, restores the stored user and sends the first data
 * requests. login and logout change the user through updateUser, which switches push registration
 * and tags, and then post an event on the EventBus.
 */
package com.melverio.android.Model.App;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.UserProfile;
import com.melverio.android.Bean.init.ModelProvider;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.event.EventType;
import com.melverio.android.Bean.util.AppInfo;
import com.melverio.android.Bean.util.Base64Codec;
import com.melverio.android.Model.api.ApiUrls;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api2.CommonApi;
import com.melverio.android.Model.api2.AppConfigHandler;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.Model.api2.ActivityConfigHandler;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.BaseModel;
import com.melverio.android.Model.request.JsonResponseHandler;
import com.tencent.android.tpush.XGPushManager;
import com.xiaomi.mipush.sdk.MiPushClient;

@SuppressLint({"NewApi"})
public class App extends Application {

	// Starts at 1 so isFirstLaunch reports true until incrementLaunchCount has read the stored
	// count.
	public static long launchCount = 1L;
	public static boolean isFirstLaunchFlag = false;
	public static boolean initialized = false;
	public static String pushGoodsId = "";
	public static String pushGoodsNum = "";
	public static String pushPage = "";
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	public static int pushService = 0;
	
	private static App instance = null;
	private static boolean xgRegistered = false;
	private static boolean miRegistered = false;
	// Both are captured on the thread that loads this class, and new Handler() binds to that
	// thread's Looper.
	private static Handler mainHandler = new Handler();
	private static long mainThreadId = Thread.currentThread().getId();
	private static volatile boolean ready = false;
	
	public SharedPreferences prefs = null;
	private boolean pushEnabled = true;
	private boolean tagEnabled = true;
	private String userId = null;
	
	// onCreate assigns the framework-created application here; only a call made before that builds
	// one with new.
	public static App getInstance() {
		if(instance == null) {
			instance = new App();
		}
		return instance;
	}
	
	public static void initScreenSize(Activity activity) {
		try {
			// A nonzero height means the metrics were already read, so later calls skip the
			// lookup.
			if(screenHeight == 0) {
				DisplayMetrics dm = new DisplayMetrics(); 
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				screenWidth = dm.widthPixels;
				screenHeight = dm.heightPixels;
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	private void saveString(String key, String value) {
		// commit writes synchronously, so the value is stored when this method returns.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	public static boolean isFirstLaunch() {
		return launchCount == 1L;
	}
	
	// Stores the encoded user id and switches push registration and tags between login and logout
	private void updateUser(String id) {
		// A null or empty id takes the logged-out path. It clears the stored value, re-registers
		// push with the * account and resets both registration flags so the next login registers
		// again. It also swaps the login tag for logout.
		if(id == null || id.length() == 0) {
			userId = null;
			saveString("AKJUS", "");
			XGPushManager.registerPush(getApplicationContext(), "*");
			xgRegistered = false;
			miRegistered = false;
			XGPushManager.deleteTag(this, "login");
			XGPushManager.setTag(this, "logout");
			MiPushClient.unsubscribe(this, "login", null);
			MiPushClient.subscribe(this, "logout", null);
		} else {
			userId = id;
			// Stored Base64-encoded with the seed under AKJUS; init decodes it with the same seed.
			saveString("AKJUS", Base64Codec.encode(userId, "UTF-8", "placeholder-key"));
			UserProfile user = UserApi.getInstance().state.userInfo;
			// The push alias comes from the profile's uid, not the id argument, because the local
			// userId shadows the field; each flag limits registration to once until logout resets
			// it.
			if(user.isLoggedIn()) {
				String userId = "" + user.getUid();
				if(!xgRegistered && !TextUtils.isEmpty(userId)) {
					xgRegistered = true;
					XGPushManager.registerPush(getApplicationContext(), userId);
				}
				if(!miRegistered && !TextUtils.isEmpty(userId)) {
					miRegistered = true;
					MiPushClient.setAlias(this, userId, null);
				}
				XGPushManager.deleteTag(this, "logout");
				XGPushManager.setTag(this, "login");
				MiPushClient.unsubscribe(this, "logout", null);
				MiPushClient.subscribe(this, "login", null);
			}
		}
	}

	public static void incrementLaunchCount() {
		// A negative stored count restarts from 0, so that launch becomes 1; a stored 3 becomes 4
		// and is written back.
		long storedCount = ModelProvider.getDataModel().getLong("app_first_run");
		if (storedCount < 0L) {
			launchCount = 0L;
		} else {
			launchCount = storedCount;
		}
		launchCount += 1L;
		ModelProvider.getDataModel().putLong("app_first_run", launchCount);
	}
	
	public static Handler getMainHandler() {
		return mainHandler;
	}
	
	public static long getMainThreadId() {
		return mainThreadId;
	}
	
	public static boolean isReady() {
		return ready;
	}
	
	public final void login(String userId) {
		// Login state and push settings change before the event is posted, so listeners already
		// see the new user.
		updateUser(userId);
		EventBus.getInstance().postEvent(EventType.login, null);
	}
	
	public final void saveBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	public final boolean getBoolean(String key) {
		// Missing keys read as true, which is what makes the one-time shortcut in onCreate run on
		// first start.
		return prefs.getBoolean(key, true);
	}
	
	public final String getLoginToken() {
		return userId;
	}
	
	public final boolean isLoggedIn() {
		return userId != null && !userId.equals("");
	}
	
	public final void init() {
		// prefs must already be set by onCreate; AppInfo.load runs first because it reads the
		// context through getInstance.
		AppInfo.load();
		ModelProvider.getDataModel();
		
		String encoded = prefs.getString("AKJUS", "");
		// With nothing stored, the empty string decodes to an empty id and takes the logged-out
		// path.
		updateUser(Base64Codec.decode(encoded, "UTF-8", "placeholder-key"));
		
		BaseModel baseModel = com.melverio.android.Model.api.ModelProvider.getGoodsModel();
		String categoryUrl = ApiUrls.getAllClassifyUrl();
		ApiResult errorResult = new ApiResult("category", "error");
		baseModel.apiService.send(categoryUrl, new JsonResponseHandler(baseModel, errorResult), null, 512, 0);
		
		ModelProvider.getPageModel().reset();
		ModelProvider.getFreeBuyModel().startLoad();
		
		CommonApi commonApi = CommonApi.getInstance();
		commonApi.request(Endpoint.getAppConfig, null, new AppConfigHandler(commonApi));
		commonApi.request(Endpoint.freeRuleAndReward, null, new ActivityConfigHandler(commonApi));
		// Set only after every startup step above has run without throwing.
		initialized = true;
	}
	
	public final void logout() {
		updateUser(null);
		// The profile is reset before the event is posted, so listeners see no logged-in user.
		UserApi.getInstance().state.userInfo = new UserProfile();
		EventBus.getInstance().postEvent(EventType.logout, null);
	}
	
	@Override
	public void onCreate() {
		// Assigned before super.onCreate so getInstance returns this object for the rest of
		// startup.
		instance = this;
		super.onCreate();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		// Creates the launcher shortcut once
		if(getBoolean("isCreateIcon")) {
			Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			intent.putExtra("android.intent.extra.shortcut.NAME", getString(R.string.shortcut_name));
			intent.putExtra("duplicate", false);
			ComponentName componentName = new ComponentName(getPackageName(), (new StringBuilder(getPackageName())).append(".AppStart").toString());
			Intent intent1 = new Intent("android.intent.action.MAIN");
			intent1.addCategory("android.intent.category.LAUNCHER");
			intent1.setComponent(componentName);
			intent.putExtra("android.intent.extra.shortcut.INTENT", intent1);
			intent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_launcher));
			sendBroadcast(intent);
			// Clearing the flag after the broadcast stops later starts from requesting the
			// shortcut again; duplicate false also asks the launcher not to add a second copy.
			saveBoolean("isCreateIcon", false);
		}
	}
}
