/*
 * Runs the app's start path in Robolectric: EntryActivity is launched as the launcher would, the
 * splash runs on simulated time, and the intent it starts is used to build MainActivity. runSplash
 * keeps the entry activity in a field so the tests can check it finished, and openMain builds on
 * runSplash. Along the way the tests check the launcher shortcut broadcast, push registration and
 * its service, the launch count, the choice of push service on a MIUI phone, and the update check
 * against the test server. Static fields on App and XGPushManager are read after the splash, so
 * each test sets or clears them before it runs it.
 */
package com.melverio.android.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.melverio.android.AppTestBase;
import com.melverio.android.Bean.auction.ActivityConfig;
import com.melverio.android.Bean.auction.AppConfig;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.event.EventType;
import com.melverio.android.Bean.event.ObjectEvent;
import com.melverio.android.Model.App.App;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.prefs.SharedPrefsStore;
import com.melverio.android.R;
import com.melverio.android.UI.Entry.EntryActivity;
import com.melverio.android.UI.Main.GoodsGuess.GoodsMainFragment;
import com.melverio.android.UI.Main.Home.HomeFragment;
import com.melverio.android.UI.Main.MainActivity;
import com.melverio.android.UI.Setting.SubPage.UpgradeActivity;
import com.melverio.android.UI.Winner.WinnerFragment;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import java.time.Duration;
import java.util.List;

/** Launcher → splash → main screen, the update check, push and analytics on the way. */
public class StartPathTest extends AppTestBase {

	/**
	 * Set by runSplash and kept so a test can check afterwards that the entry screen finished.
	 */
	private EntryActivity entry;

	/** Starts EntryActivity as the launcher does and runs the splash; answers the intent it starts. */
	private Intent runSplash(Intent launch) {
		entry = Robolectric.buildActivity(EntryActivity.class, launch).setup().get();
		// Three seconds of simulated time let the splash's delayed work run, including the start
		// of the next screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// getNextStartedActivity takes the intent off the queue, so each call to runSplash answers
		// only its own start.
		return shadowOf(entry).getNextStartedActivity();
	}

	private MainActivity openMain() {
		Intent main = runSplash(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		return Robolectric.buildActivity(MainActivity.class, main).setup().get();
	}

	@Test
	public void launchRunsTheSplashInitsTheAppAndOpensTheMainScreen() throws Exception {
		App app = (App) RuntimeEnvironment.getApplication();
		List<Intent> shortcuts = shadowOf(app).getBroadcastIntents();
		// Exactly one broadcast, the shortcut install, has been sent by the time the test starts.
		assertEquals(1, shortcuts.size());
		Intent shortcut = shortcuts.get(0).getParcelableExtra("android.intent.extra.shortcut.INTENT");
		assertEquals("com.melverio.android.AppStart", shortcut.getComponent().getClassName());
		// Read back from the app; the shortcut broadcast above has already gone out.
		assertFalse(app.getBoolean("isCreateIcon"));

		// The flag is cleared first, so true afterwards proves this launch registered for push.
		XGPushManager.registered = false;
		long launches = App.launchCount;
		Intent next = runSplash(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		assertEquals(launches + 1, App.launchCount);
		assertTrue(XGPushManager.registered);
		assertEquals(XGPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(entry.isFinishing());

		// The app config and the activity config with its begin time arrive asynchronously after
		// the splash.
		await(() -> AppConfig.getInstance() != null && ActivityConfig.getInstance().getBeginTime() != null);
		await(() -> {
			try {
				// Reflection throws checked exceptions the lambda cannot declare, so they are
				// rethrown unchecked.
				return field(ModelProvider.getGoodsModel(), "items") != null;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	@Test
	public void aMiuiPhoneTakesMiPushOnItsFirstLaunch() {
		// The fully qualified name reaches the Bean.init ModelProvider, whose data model is a
		// SharedPrefsStore, and not the imported Model.api one.
		SharedPreferences prefs = ((SharedPrefsStore) com.melverio.android.Bean.init.ModelProvider.getDataModel()).prefs;
		// With no OS name stored, the splash detects the OS again.
		prefs.edit().remove("os_name").commit(); // a first launch: no OS name stored yet
		// The overridden MIUI version property makes the detection report a MIUI phone.
		ShadowSystemProperties.override("ro.miui.ui.version.name", "V12");
		try {
			runSplash(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
			assertEquals("xiaomi", prefs.getString("os_name", null));
			assertEquals(1, App.pushService); // MiPush, not XG push
		} finally {
			prefs.edit().remove("os_name").commit(); // the other tests' phone is no MIUI one
		}
	}

	@Test
	public void mainScreenShowsFreeGoodsWithTheHomeMenuBehind() throws Exception {
		MainActivity main = openMain();
		SlidingMenu menu = main.getSlidingMenu();
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof GoodsMainFragment);
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.menu_frame) instanceof HomeFragment);
		ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
		// The number of free goods is asked from the server directly, so the pager is checked
		// against what the server holds.
		int freeGoods = new org.json.JSONObject(get("/client/freeGoods/list?pn=1&rn=20")).getJSONArray("goods_list").length();
		await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == freeGoods);
		// The main screen opens with the home menu showing.
		assertTrue(menu.isMenuShowing());

		menu.toggle();
		// One second of simulated time lets the menu's slide finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(menu.isMenuShowing());
		menu.showMenu();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Showing a fragment replaces the content and closes the menu that was open.
		main.showFragment(new WinnerFragment());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof WinnerFragment);
		assertFalse(menu.isMenuShowing());

		// The event's boolean picks the touch mode above: false gives margin, true gives full
		// screen.
		EventBus.getInstance().postEvent(EventType.changeSlidingMenuTouchModeAbove, new ObjectEvent(false));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(SlidingMenu.TOUCHMODE_MARGIN, field(menu, "touchModeAbove"));
		EventBus.getInstance().postEvent(EventType.changeSlidingMenuTouchModeAbove, new ObjectEvent(true));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(SlidingMenu.TOUCHMODE_FULLSCREEN, field(menu, "touchModeAbove"));
	}

	@Test
	public void updateCheckOpensTheUpgradeScreenOnlyWhenTheServerOffersOne() {
		MainActivity current = openMain();
		// The check has been sent, and the wait lets its reply be handled; the server offers
		// nothing newer, so no activity starts.
		await(() -> !server.served("public/checkupdate").isEmpty());
		awaitReplies();
		assertNull(shadowOf(current).getNextStartedActivity());

		// A newer version on the server makes the next main screen's check start UpgradeActivity
		// with the update attached.
		server.setNewestVersion(2);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		await(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent upgrade = shadowOf(main).getNextStartedActivity();
		assertEquals(UpgradeActivity.class.getName(), upgrade.getComponent().getClassName());
		assertNotNull(upgrade.getSerializableExtra("upgrade"));
	}

	@Test
	public void aTappedPushIsReadOnResume() {
		// The push's custom content rides on the launch intent as JSON, and the splash copies its
		// goods id, goods number and page into App's static fields.
		Intent launch = new Intent(Intent.ACTION_MAIN).putExtra(XGPushManager.EXTRA_CUSTOM_CONTENT, "{\"goodsid\":\"5\",\"goodsnum\":\"2\",\"page\":\"1\"}");
		runSplash(launch);
		assertEquals("5", App.pushGoodsId);
		assertEquals("2", App.pushGoodsNum);
		assertEquals("1", App.pushPage);
	}
}
