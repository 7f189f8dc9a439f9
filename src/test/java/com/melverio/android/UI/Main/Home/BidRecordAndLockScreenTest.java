/*
 * Checks the bid-record screen, the lock-screen switch and timed local notifications against the
 * test server that AppTestBase provides. Each record test first creates data the way another
 * client would: call sends raw requests with the login cookie. The activity is then built by
 * Robolectric and polled with await until its pager pages have loaded. gridIn finds the grid
 * inside a page's pull-to-refresh wrapper, and listOf waits for the visible page that holds a
 * given number of records. awaitReplies runs before the final asserts so that a reply arriving
 * after the wait cannot change what is checked.
 */
package com.melverio.android.UI.Main.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.melverio.android.AppTestBase;
import com.melverio.android.Model.App.App;
import com.melverio.android.R;
import com.melverio.android.Model.request.AppConfig;
import com.melverio.android.UI.LockScreen.LockScreenManager;
import com.melverio.android.UI.LockScreen.LockScreenService;
import com.melverio.android.UI.Main.GoodsGuess.OneGoodsDetailActivity;
import com.melverio.android.UI.Main.Home.SubPage.BidRecordActivity;
import com.melverio.android.UI.period.Navigator;
import com.melverio.android.UI.period.NotificationHelper;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** My bid records (paid and free tabs) and the lock-screen switch with its local notifications. */
public class BidRecordAndLockScreenTest extends AppTestBase {

	/**
	 * Sends one GET with the current login token and the show=1 cookie, and reads the body only to
	 * complete the exchange. The text is dropped because only the server-side effect matters;
	 * HttpURLConnection throws on an error status, which fails the calling test.
	 */
	void call(String path) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
		c.setRequestProperty("Cookie", App.getInstance().getLoginToken() + "; show=1");
		try (InputStream in = c.getInputStream()) {
			new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * Depth-first search that returns the view itself if it is a GridView, otherwise the first
	 * grid among its descendants, otherwise null. Callers use the result without a null check.
	 */
	static GridView gridIn(View v) {
		if (v instanceof GridView) return (GridView) v;
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
			GridView g = gridIn(((ViewGroup) v).getChildAt(i));
			if (g != null) return g;
		}
		return null;
	}

	@Test
	public void bidRecordsShowMyFreeGuessesAndAnEmptyPaidTab() throws Exception {
		// A fresh user receives free coins and quick-bids, which leaves two free records (the grid
		// below must list exactly two) and no paid ones.
		logIn("13900000001");
		call("/client/user/gainFreeMoney");
		call("/client/freeGoods/quickBidFreeGoods");
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// Navigator only fires an intent from host. Taking that intent from the shadow and
		// building the activity from it tests exactly the extras Navigator sets.
		Navigator.openBidRecords(host, "1");
		Intent open = shadowOf(host).getNextStartedActivity();
		BidRecordActivity records = Robolectric.buildActivity(BidRecordActivity.class, open).setup().get();
		// pages[0] collects the page showing its empty view and pages[1] the page whose list is
		// visible and has an adapter. An array lets the lambda assign them, and the wait ends only
		// when both tabs have settled.
		View[] pages = new View[2];
		await(() -> {
			ViewGroup pager = (ViewGroup) records.findViewById(R.id.viewpager);
			for (int i = 0; i < pager.getChildCount(); i++) {
				View page = pager.getChildAt(i);
				if (page.findViewById(R.id.bid_record_empty).getVisibility() == View.VISIBLE) pages[0] = page;
				GridView g = gridIn(page.findViewById(R.id.bid_record_list_layout));
				if (page.findViewById(R.id.bid_record_list_layout).getVisibility() == View.VISIBLE && g.getAdapter() != null) pages[1] = page;
			}
			return pages[0] != null && pages[1] != null;
		});
		awaitReplies(); // a later reply must not cover the empty text
		// The empty tab keeps its empty view shown and its list gone, and a screen opened with "1"
		// stays on pager index 1.
		assertEquals(View.VISIBLE, pages[0].findViewById(R.id.bid_record_empty).getVisibility());
		assertEquals(View.GONE, pages[0].findViewById(R.id.bid_record_list_layout).getVisibility());
		assertEquals(1, ((android.support.v4.view.ViewPager) records.findViewById(R.id.viewpager)).getCurrentItem());
		GridView grid = gridIn(pages[1].findViewById(R.id.bid_record_list_layout));
		assertEquals(2, grid.getAdapter().getCount());
		// getView with no recycled view builds a fresh cell bound to the first record; clicking it
		// must open that round's detail with a positive id.
		View cell = grid.getAdapter().getView(0, null, grid);
		assertEquals("等待开奖", ((TextView) cell.findViewById(R.id.user_record_count)).getText().toString());
		cell.performClick();
		Intent round = shadowOf(records).getNextStartedActivity();
		assertEquals(OneGoodsDetailActivity.class.getName(), round.getComponent().getClassName());
		assertTrue(round.getIntExtra("id", 0) > 0);
	}

	/** The record grid of the pager's page that shows n records, once it does. */
	static PullToRefreshGridView listOf(BidRecordActivity records, int n) {
		// One-slot array so the lambda can store the match. isShown is true only when the whole
		// ancestor chain is visible, so off-screen pages are skipped, and of several matches the
		// last one wins.
		PullToRefreshGridView[] list = new PullToRefreshGridView[1];
		await(() -> {
			ViewGroup pager = (ViewGroup) records.findViewById(R.id.viewpager);
			for (int i = 0; i < pager.getChildCount(); i++) {
				PullToRefreshGridView l = (PullToRefreshGridView) pager.getChildAt(i).findViewById(R.id.bid_record_list_layout);
				if (l.isShown() && gridIn(l).getAdapter() != null && gridIn(l).getAdapter().getCount() == n) list[0] = l;
			}
			return list[0] != null;
		});
		return list[0];
	}

	@Test
	public void aRecreatedRecordScreenShowsItsTabsAgain() throws Exception {
		logIn("13900000002");
		call("/client/user/gainFreeMoney");
		call("/client/freeGoods/quickBidFreeGoods");
		Intent open = new Intent(App.getInstance(), BidRecordActivity.class).putExtra("isFree", "1");
		ActivityController<BidRecordActivity> c = Robolectric.buildActivity(BidRecordActivity.class, open).setup();
		// Waits for the two records both before and after recreate. The new instance must
		// therefore build its tabs and fetch its records again, and it must come back on pager
		// index 1.
		listOf(c.get(), 2);
		c.recreate(); // a rotation
		listOf(c.get(), 2);
		awaitReplies();
		assertEquals(1, ((android.support.v4.view.ViewPager) c.get().findViewById(R.id.viewpager)).getCurrentItem());
	}

	@Test
	public void aFailedPullUpEndsItsSpinner() throws Exception {
		logIn("13900000003");
		call("/client/user/gainFreeMoney");
		for (int i = 0; i < 13; i++) { // 26 free rounds: more than the 24 records of a page
			call("/client/freeGoods/quickBidFreeGoods");
			// Ending both rounds after each quick bid makes the next bid open fresh rounds, so 13
			// passes × 2 rounds give the 26 records.
			server.endRound(101);
			server.endRound(102);
		}
		Intent open = new Intent(App.getInstance(), BidRecordActivity.class).putExtra("isFree", "1");
		PullToRefreshGridView list = listOf(Robolectric.buildActivity(BidRecordActivity.class, open).setup().get(), 24);
		// Selecting position 23, the last cell of the 24 loaded, and idling puts the grid at its
		// end, so the drag below counts as a pull-up.
		gridIn(list).setSelection(23);
		shadowOf(Looper.getMainLooper()).idle();
		AppConfig.baseUrl = "http://127.0.0.1:1"; // nothing listens there: the next page fails
		// A touch sequence from the centre: down, two moves up by 100 and 400 px, then up, all
		// stamped with the same time t. The pull-to-refresh view turns this into a pull-up that
		// requests the next page from the unreachable address.
		int x = list.getWidth() / 2, y = list.getHeight() / 2;
		long t = android.os.SystemClock.uptimeMillis();
		for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, y}, {MotionEvent.ACTION_MOVE, y - 100}, {MotionEvent.ACTION_MOVE, y - 400}, {MotionEvent.ACTION_UP, y - 400}})
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], x, e[1], 0));
		assertTrue(list.isFooterShown()); // the pull-up spinner
		awaitReplies();
		// After the failed request's reply is handled, the footer must be hidden again.
		assertFalse(list.isFooterShown());
	}

	@Test
	public void lockScreenSwitchIsStoredAndStartsOrStopsTheService() {
		App app = App.getInstance();
		// Disabling must store false under "LockScreen_set" and still start LockScreenService. The
		// value is read with default true, so only a written false passes; starting the service
		// with that intent must make it stop itself.
		LockScreenManager.setLockScreenEnabled(false);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("LockScreen_set", true));
		Intent stop = shadowOf(app).getNextStartedService();
		assertEquals(LockScreenService.class.getName(), stop.getComponent().getClassName());
		LockScreenService service = Robolectric.buildService(LockScreenService.class, stop).create().startCommand(0, 1).get();
		assertTrue(shadowOf(service).isStoppedBySelf());
		// While the switch is off, asking to start the lock screen must start no service. Enabling
		// it then starts the service with the start extra set to true.
		LockScreenManager.startLockScreenIfEnabled();
		assertEquals(null, shadowOf(app).getNextStartedService());

		LockScreenManager.setLockScreenEnabled(true);
		assertTrue(LockScreenManager.isLockScreenEnabled());
		assertTrue(shadowOf(app).getNextStartedService().getBooleanExtra("start", false));
	}

	@Test
	public void messagesBecomeNotificationsEveryThreeSecondsEachCancelledTenSecondsLater() {
		ShadowNotificationManager nm = shadowOf((NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE));
		List<String> eleven = new ArrayList<>();
		for (int i = 0; i < 11; i++) eleven.add("m" + i);
		NotificationHelper.showNotifications(eleven);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, nm.size()); // more than ten: none

		// Three messages: the first posts at once, the rest one every 3 s, and each is cancelled
		// 10 s after it posted. Trace: t=0 one, t=3 two, t=6 three; at t=10 the first goes,
		// leaving two; by t=16 the second (cancelled at t=13) and the third (t=16) are gone,
		// leaving none.
		NotificationHelper.showNotifications(Arrays.asList("a", "b", "c"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, nm.size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(2, nm.size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(3, nm.size());
		List<String> texts = new ArrayList<>();
		for (Notification n : nm.getAllNotifications()) texts.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
		assertTrue(texts.containsAll(Arrays.asList("a", "b", "c")));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // 10 s after the first
		assertEquals(2, nm.size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(0, nm.size());
	}
}
