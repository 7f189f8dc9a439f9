/*
 * Host activity: a content fragment in front of a sliding left menu holding HomeFragment. The
 * content starts as the fragment saved in the instance state, or else a free-goods
 * GoodsMainFragment. It publishes itself in the static instance, listens on the EventBus for
 * touch-mode changes and starts an update check. On each resume it starts the lock screen if that
 * is enabled, and after creation it opens the menu once. The menu's open and close listeners post
 * the events that the goods screens use to fade their panels.
 */
package com.melverio.android.UI.Main;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.melverio.android.R;
import com.melverio.android.Bean.event.Event;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.event.EventListener;
import com.melverio.android.Bean.event.EventType;
import com.melverio.android.Bean.event.ObjectEvent;
import com.melverio.android.Model.App.UpdateCheckCallback;
import com.melverio.android.Model.api.GoodsType;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.UI.LockScreen.LockScreenManager;
import com.melverio.android.UI.Main.GoodsGuess.GoodsMainFragment;
import com.melverio.android.UI.Main.Home.HomeFragment;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

public class MainActivity extends SlidingFragmentActivity implements EventListener {

	/**
	 * Set in onCreate and not cleared in this class.
	 */
	public static MainActivity instance; //单例
	/**
	 * Kept so onSaveInstanceState can store it under "mContent".
	 */
	private Fragment content; //内容Fragment

	@Override
	public void onEvent(EventType eventType, Event data) {
		// Registered only for changeSlidingMenuTouchModeAbove; the payload must be a Boolean. True
		// lets the content be dragged from anywhere, false only from the margin.
		boolean canTouch = (Boolean) ((ObjectEvent)data).payload;
		if(getSlidingMenu() != null){ //侧滑菜单已创建
			if(canTouch){
				getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
			}else{
				getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
			}
		}
	}

	/**
	 * The field is updated too, so the fragment shown now is the one saved; the menu then closes
	 * to reveal it.
	 */
	public void showFragment(Fragment fragment) {
		content = fragment;
		getSupportFragmentManager()
		.beginTransaction()
		.replace(R.id.content_frame, fragment)
		.commit();
		getSlidingMenu().showContent();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;

		//window背景
		getWindow().setBackgroundDrawableResource(R.drawable.bg_main);

		// 检查缓存中的数据
		if(savedInstanceState != null) {
			// A restored fragment is reused; when there is none, a new free-goods fragment is made
			// below.
			content = getSupportFragmentManager().getFragment(savedInstanceState, "mContent");
		}
		if(content == null) {
			content = new GoodsMainFragment(GoodsType.free);
		}

		// 初始化布局文件
		setContentView(R.layout.content_frame);
		// Runs after setContentView, so content_frame exists.
		getSupportFragmentManager()
		.beginTransaction()
		.replace(R.id.content_frame, content)
		.commit();

		//初始化sliding菜单
		setBehindContentView(getLayoutInflater().inflate(R.layout.menu_frame, null));
		getSupportFragmentManager()
		.beginTransaction()
		.replace(R.id.menu_frame, new HomeFragment())
		.commit();

		// 设置sliding菜单
		SlidingMenu slidingMenu = getSlidingMenu();
		slidingMenu.setMode(SlidingMenu.LEFT);
		slidingMenu.setFadeEnabled(false);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		// Scales the menu behind the content as it opens.
		slidingMenu.setBehindCanvasTransformer(new ScaleCanvasTransformer(this));
		slidingMenu.setOnCloseListener(new MenuCloseListener(this));
		slidingMenu.setOnOpenListener(new MenuOpenListener(this));

		//监听滑动菜单触摸模式的切换
		EventBus.getInstance().addListener(EventType.changeSlidingMenuTouchModeAbove, this);

		// The update check gets this activity as its context.
		UpdateCheckCallback updateCheck = new UpdateCheckCallback();
		updateCheck.context = this;
		UserApi.getInstance().checkUpdate(updateCheck);
	}

	@Override
	protected void onResume() {
		super.onResume();
		LockScreenManager.startLockScreenIfEnabled();
	}

	@Override
	protected void onDestroy() {
		// The bus is static: a finished or re-created activity leaves it.
		EventBus.removeListener(this);
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		getSupportFragmentManager().putFragment(outState, "mContent", content);
	}

	//禁用后退键
	@Override
	public boolean onKeyUp(int keycode, KeyEvent e) {
		// Returning without super.onKeyUp for back means the Activity's default back handling
		// never runs.
		switch (keycode) {
		case KeyEvent.KEYCODE_BACK:
			return false;
		}
		return super.onKeyUp(keycode, e);
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		final SlidingMenu slidingMenu = getSlidingMenu();
		// Posted to the main thread's queue, so the menu opens after onPostCreate returns.
		new Handler().post(new MenuStartRunnable(this, slidingMenu));
	}
}
