package com.melverio.android.UI.Entry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.melverio.android.Bean.init.ModelProvider;
import com.melverio.android.Bean.util.AppInfo;
import com.melverio.android.Model.App.App;
import com.melverio.android.Model.os.OsDetector;
import com.melverio.android.R;
import com.melverio.android.UI.Main.MainActivity;
import com.melverio.android.UI.period.StatsTracker;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.json.JSONObject;

/**
 * Splash screen: after two seconds opens MainActivity and finishes; when App.initialized is
 * set it goes straight there.
 */
public class EntryActivity extends Activity {
	  /**
	   * Start MainActivity.
	   */
		final void startMainActivity() {
					// Track Event.
					StatsTracker.trackEvent("start_entry");
					// Start Main Activity.
				 	Intent intent = new Intent(EntryActivity.this, MainActivity.class);
				 	// CLEAR_TOP drops any activities above an existing MainActivity in the task.
				 	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				 	startActivity(intent);		
		}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
					super.onCreate(savedInstanceState);
					// If First Launch Success, We Need Not Refresh Splash.
					if (App.initialized == true) {
							try {
									startMainActivity();
									finish();							
							} catch (Exception e) {
							}
							// Returning here skips the splash layout and the push registration
							// below.
							return;
					}
					// Application object.
					final App app = ((App) getApplication());
					// First Launch
					View view = View.inflate(this, R.layout.activity_entry, null);
					setContentView(view);
					// Init Screen Size.
					App.initScreenSize(this);
					// Instantiate an AlphaAnimation object.
					AlphaAnimation animation = new AlphaAnimation(1.0f, 1.0f);
					// Alpha 1.0 to 1.0 changes nothing visible; the animation serves as a 2000 ms
					// timer whose end opens MainActivity.
					animation.setDuration(2000);
					view.startAnimation(animation);
					// Setting the listener after startAnimation still works: the animation begins
					// on the next draw, after onCreate returns.
					animation.setAnimationListener(new SplashAnimationListener(this, app));
					// Increment Launch Count.
					App.incrementLaunchCount();
					// Init Stats Tracker.
					StatsTracker.init();
					// Get OS Name from Shared Preference.
					String osname = ModelProvider.getDataModel()
										.getString("os_name", ""); 
					// Preference Not Exist.
					if (TextUtils.isEmpty(osname)) {
						osname = OsDetector.getOsName();
						ModelProvider.getDataModel().putString("os_name", osname);
					}
					// Judge Based on ROM Name: 1 selects MiPush, 0 selects XGPush.
					if ("xiaomi".equals(osname)) {
							App.pushService = 1;
							// register MiPush.
							MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
					} else {
						App.pushService = 0;
						// Init XGPush.
						Context appContext = EntryActivity.this.getApplicationContext();   
						// 根据渠道号设置安装渠道
						XGPushConfig.setInstallChannel(appContext, AppInfo.channel);
						// The application context keeps the registration independent of this
						// activity's lifetime.
						XGPushManager.registerPush(appContext);
						// Start the XGPush service.
						appContext.startService(new android.content.Intent(appContext, com.tencent.android.tpush.service.XGPushService.class));
					}
	}
	
    /**
     *On Key Down.
     */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
					return super.onKeyDown(keyCode, event);
	}	
	
    /**
     *On New Intent.
     */
	@Override
	protected void onNewIntent(Intent intent) {
					super.onNewIntent(intent);
					// So later getIntent calls see the newest intent.
					setIntent(intent);
	}
	
    /**
     *On Pause.
     */
	@Override
	protected void onPause() {
					super.onPause();
				 	MobclickAgent.onPageEnd(this.getClass().getSimpleName());
				 	MobclickAgent.onPause(this);
					//XGPush on Pause.
					XGPushManager.onActivityStoped(this);
	}
	
    /**
     * On Resume.
     */
	@Override
	protected void onResume() {
					super.onResume();
				 	MobclickAgent.onPageStart(this.getClass().getSimpleName());
				 	MobclickAgent.onResume(this);
					//XGPush on Resume.
					XGPushClickedResult click = XGPushManager.onActivityStarted(this);
					if (click != null) {
						String customContent = click.getCustomContent();
						// Empty push content leaves the App fields unchanged.
						if (customContent ==  null || customContent.length() == 0) return;
					    try {
						    	JSONObject object = new JSONObject(customContent);
						    	String goodsid = object.isNull("goodsid") ? "" : object.getString("goodsid");
						        String goodsnum = object.isNull("goodsnum") ? "" : object.getString("goodsnum");
						        String page = object.isNull("page") ? "" : object.getString("page");
						        // Assigned only after all three reads succeed, so a parse error
						        // changes none; missing or null keys become "".
						        App.pushGoodsId = goodsid;
						        App.pushGoodsNum = goodsnum;
						        App.pushPage = page;
		        		} catch (Exception e) {
		        		       e.printStackTrace();
		        		}
					}
	}
}
