/*
 * Robolectric tests that reach the winners tab as a user does, from a launcher intent through the
 * splash to the main screen and its home bar, then check the three pager pages against replies
 * fetched straight from the test server. Most tests call openWinners first, because it sets the
 * main and root fields that page, notice and the other helpers read, and it waits until every page
 * has finished its first load. winAndShip changes server state over HTTP (a bid order, payment,
 * the end of the round, an address). Tests call it before opening the tab when the first load must
 * show the round, or after when only a refresh may bring it in. The failure tests point
 * AppConfig.baseUrl at port 1 of the local host and check that every loading view still ends and a
 * toast appears.
 */
package com.melverio.android.UI.Winner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.melverio.android.AppTestBase;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.request.AppConfig;
import com.melverio.android.R;
import com.melverio.android.UI.Entry.EntryActivity;
import com.melverio.android.UI.Main.GoodsGuess.OneGoodsDetailActivity;
import com.melverio.android.UI.Main.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The winners tab: share orders and their detail, the latest draws, delivery records. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WinnerTest extends AppTestBase {

	/**
	 * Set by openWinners or by the first failure test; page() and the tests read it, so one of
	 * those must run first.
	 */
	private MainActivity main;
	/**
	 * The winners fragment's view; notice() and the tab lookups read from it.
	 */
	private View root;

	/** Launcher → splash → main screen, then the home bar's "中奖晒单" tab, as a user gets there. */
	private WinnerFragment openWinners() {
		// A launcher intent, so EntryActivity starts the same way it does from the home screen.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, launch).setup().get();
		idleFor(3000);
		// Robolectric only records the intent the splash starts, so the test builds MainActivity
		// itself from that intent; if the 3000 ms idle is too short, no intent has been recorded
		// yet.
		main = Robolectric.buildActivity(MainActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
		idleFor(1000);
		// The tap swaps a WinnerFragment into content_frame; the cast below fails if any other
		// fragment is there.
		main.findViewById(R.id.home_share_tab).performClick();
		idleFor(1000);
		WinnerFragment winners = (WinnerFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
		root = winners.getView();
		awaitTimed(this::loaded); // a tab shows its notice when tapped, from the first page it has
		return winners;
	}

	/** Whether each tab's first page has come (or failed): its loading view is gone. */
	private boolean loaded() {
		// Checks pages 0 to 2; any loading view that is not GONE means not ready yet. get(n)
		// throws if the pager has not added all three child fragments.
		for (int n = 0; n < 3; n++) if (page(n).findViewById(R.id.loading_view).getVisibility() != View.GONE) return false;
		return true;
	}

	private String notice() {
		return text(root, R.id.notice_text);
	}

	/** The page view of the pager's n-th fragment (0 share, 1 latest draws, 2 delivery). */
	private View page(int n) {
		// Looks the fragment up again on each call rather than caching it, and relies on the child
		// fragment manager listing the pager's fragments in page order.
		return ((WinnerFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame))
				.getChildFragmentManager().getFragments().get(n).getView();
	}

	private static ListView list(View page) {
		return (ListView) page.findViewById(R.id.list_view);
	}

	private static int rows(ListView list) {
		// Counts data rows only: for example, an adapter count of 23 with 2 headers and 1 footer
		// gives 20.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The view the list's adapter gives for a data row. */
	private static View row(ListView list, int position) {
		// Shifts past the headers so that position 0 is the first data row; a null convertView
		// asks the adapter for a new view instead of a recycled one.
		return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
	}

	/** A finger pulling the list down from its top and letting go. */
	private static void pullDown(View list) {
		// All events share one time t; only the action and the y coordinate change.
		long t = SystemClock.uptimeMillis();
		// Goes down at y=10, then moves to 60, 110 and so on up to 610 in 50 px steps, 12 moves in
		// all: a pull of 600 px.
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 60; y <= 610; y += 50) {
			list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the header's height shows after a layout
		}
		// Lifts at the last move's y, so the release ends the same 600 px pull.
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 610, 0));
		// Runs whatever the release posted on the main looper before the test starts waiting for
		// the refreshed rows.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private JSONObject call(String token, String path) throws Exception {
		// Goes to the test server directly, around the app, to set up or read the state the UI
		// must then show; the signed-in token is sent as the cookie.
		URLConnection c = new URL(server.baseUrl() + path).openConnection();
		c.setRequestProperty("Cookie", token + "; show=1");
		try (InputStream in = c.getInputStream()) {
			// Reads the whole body as UTF-8 and parses it as one JSON object; a reply that is not
			// an object throws JSONException and fails the test.
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/** A user guesses every number of goods 204's open round (paying the shortfall), wins it and ships it. Answers the round. */
	private int winAndShip(String phone) throws Exception {
		String token = signIn(phone);
		StringBuilder all = new StringBuilder("1");
		// Builds "1,2,3,…,30": thirty guesses in one bid order, covering every price from 1 to 30.
		for (int n = 2; n <= 30; n++) all.append(',').append(n);
		JSONObject order = call(token, "/client/pay/bidOrder?goods_id=204&prices=" + all);
		// The order number from the bid reply is paid before the round ends, so the bids are paid
		// by the time of the draw.
		server.payOrder(order.getString("order_no"));
		server.endRound(204);
		JSONObject address = call(token, "/client/user/address?real_name=Li&cell_phone=13900000000&province=GD&city=SZ&address=Road1");
		// Attaches the new address to order 204; the delivery row later ends with province plus
		// city, "(GDSZ)".
		call(token, "/client/user/setOrderAddress?order_no=204&id=" + address.getInt("id"));
		// With order=tm the newest draw comes first; the assert checks that it is goods 204 before
		// its auction_num is returned as the round number.
		JSONObject first = new JSONObject(get("/client/winner/list?pn=1&rn=20&order=tm&cate=0")).getJSONArray("last_winner_ls").getJSONObject(0);
		assertEquals(204, first.getInt("goods_id"));
		return first.getInt("auction_num");
	}

	@Test
	public void theTabsSwitchPagesSetTheTouchModeAndTheMenuButtonTogglesTheMenu() throws Exception {
		openWinners();
		ViewPager pager = (ViewPager) root.findViewById(R.id.view_pager);
		assertEquals("晒单", text(root, R.id.share_tab_text));
		assertEquals("最新开奖", text(root, R.id.last_tab_text));
		assertEquals("发货记录", text(root, R.id.deliver_tab_text));
		// touchModeAbove has no getter on the menu, so the asserts below read the private field by
		// name through field(...).
		SlidingMenu menu = main.getSlidingMenu();

		root.findViewById(R.id.last_tab).performClick();
		idleFor(1000);
		assertEquals(1, pager.getCurrentItem());
		// On page 1 the menu can only be dragged open from the left 48 dp margin (see
		// canStartDrag); back on page 0 the mode is fullscreen again.
		assertEquals(SlidingMenu.TOUCHMODE_MARGIN, field(menu, "touchModeAbove"));
		root.findViewById(R.id.deliver_tab).performClick();
		idleFor(1000);
		assertEquals(2, pager.getCurrentItem());
		// The notice follows the selected tab: the delivery page has its own text.
		assertTrue(notice().startsWith("郑重说明: 所有发货记录"));
		root.findViewById(R.id.share_tab).performClick();
		idleFor(1000);
		assertEquals(0, pager.getCurrentItem());
		assertEquals(SlidingMenu.TOUCHMODE_FULLSCREEN, field(menu, "touchModeAbove"));

		// isMenuShowing flips as soon as the button is tapped; the animation that follows lasts at
		// most 250*1+1 = 251 ms, well within the 1000 ms idle.
		root.findViewById(R.id.btn_main_menu).performClick();
		idleFor(1000);
		assertTrue(menu.isMenuShowing());
		root.findViewById(R.id.btn_main_menu).performClick();
		idleFor(1000);
		assertFalse(menu.isMenuShowing());
	}

	@Test
	public void sharesShowInTwoColumnsWithTheirCountAndATapOpensTheShareWithItsPictures() throws Exception {
		openWinners();
		// Fetches the same first page the app asks for, so the assertions compare with the
		// server's own data.
		JSONArray shares = new JSONObject(get("/client/ShareOrder/shareList?pn=1&rn=20&order=tm")).getJSONArray("share_order_ls");
		// The notice reports two shares, so shares.getJSONObject(1) below exists.
		await(() -> notice().startsWith("截止至今已有共2个晒单"));
		idleFor(2000);
		assertEquals(View.GONE, page(0).findViewById(R.id.loading_view).getVisibility());
		screenshot(main, "winner_shares");
		// Shares alternate between two columns, so share 1 is the top card of the second column,
		// child 1 of this container.
		ViewGroup columns = (ViewGroup) ((ViewGroup) ((ViewGroup) page(0).findViewById(R.id.share_list_view)).getChildAt(0)).getChildAt(1);
		View second = ((ViewGroup) columns.getChildAt(1)).getChildAt(0);
		JSONObject share = shares.getJSONObject(1);
		assertEquals(share.getString("title"), text(second, R.id.store_name));
		assertEquals(share.getString("content"), text(second, R.id.summary));

		second.performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(WinnerShareDetailActivity.class.getName(), open.getComponent().getClassName());
		// The share is passed by its share_order_id string under the extra "id".
		assertEquals(share.getString("share_order_id"), open.getStringExtra("id"));

		WinnerShareDetailActivity detail = Robolectric.buildActivity(WinnerShareDetailActivity.class, open).setup().get();
		awaitTimed(() -> detail.loadingView.getVisibility() == View.GONE);
		assertEquals(share.getString("title"), text(detail.getWindow().getDecorView(), R.id.title_text));
		assertEquals(share.getString("content"), text(detail.getWindow().getDecorView(), R.id.your_amount));
		// One images_list row for each entry in share_pics.
		assertEquals(share.getJSONArray("share_pics").length(), ((ListView) detail.findViewById(R.id.images_list)).getAdapter().getCount());
		screenshot(detail, "winner_share_detail");
	}

	@Test
	public void latestDrawsListTheWinnersWithTheirGuessesAndATapOpensThatRound() throws Exception {
		openWinners();
		JSONObject reply = new JSONObject(get("/client/winner/list?pn=1&rn=20&order=tm&cate=0"));
		JSONObject first = reply.getJSONArray("last_winner_ls").getJSONObject(0);
		// The first winner of the newest draw supplies the expected row texts.
		JSONObject winner = first.getJSONArray("winners_user").getJSONObject(0);
		root.findViewById(R.id.last_tab).performClick();
		ListView list = list(page(1));
		await(() -> rows(list) > 0);
		// The notice counts every draw, pageInfo.total, not only the rows of this page of 20.
		assertTrue(notice().startsWith("截止至今已开奖" + reply.getJSONObject("pageInfo").getInt("total") + "个商品"));
		View row = row(list, 0);
		assertEquals(winner.getString("nickname"), text(row, R.id.title_string));
		assertEquals("猜了" + winner.getInt("bid_num") + "次", text(row, R.id.guess_count));

		// The click target is the card_container inside the row, not the row itself.
		row.findViewById(R.id.card_container).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(OneGoodsDetailActivity.class.getName(), open.getComponent().getClassName());
		// A round is identified by goods id and round number, the extras "id" and "num"; both
		// default to 0, so a missing extra fails the compare.
		assertEquals(first.getInt("goods_id"), open.getIntExtra("id", 0));
		assertEquals(first.getInt("auction_num"), open.getIntExtra("num", 0));
	}

	@Test
	public void aPullOnTheLatestDrawsShowsARoundWonSinceReplacingTheOldList() throws Exception {
		openWinners();
		root.findViewById(R.id.last_tab).performClick();
		ListView list = list(page(1));
		await(() -> rows(list) > 0);
		// Counted before the win, so the refreshed list must hold exactly one more row; this
		// assumes total+1 still fits in one page of rn=20.
		int before = new JSONObject(get("/client/winner/list?pn=1&rn=20&order=tm&cate=0")).getJSONObject("pageInfo").getInt("total");
		// The round is won after the tab has loaded, so only the pull can bring it into the list.
		int round = winAndShip("13700000001");

		pullDown(list);
		// Checks that the list is replaced: if the old rows were kept, the count would be
		// 2*before+1 instead of before+1.
		await(() -> rows(list) == before + 1);
		row(list, 0).findViewById(R.id.card_container).performClick();
		// The new round is the newest, so it is row 0, and tapping it opens the round just won.
		assertEquals(round, shadowOf(main).getNextStartedActivity().getIntExtra("num", 0));
	}

	@Test
	public void deliveryRecordsListShippedPrizesAndATapOpensTheRound() throws Exception {
		// Won and shipped before the tab opens, so the first load already lists it.
		int round = winAndShip("13700000002");
		openWinners();
		root.findViewById(R.id.deliver_tab).performClick();
		ListView list = list(page(2));
		await(() -> rows(list) > 0);
		View row = row(list, 0);
		assertEquals("电动牙刷", text(row, R.id.goods_title));
		// The title starts with 第, the round number from winAndShip, then 期：.
		assertTrue(text(row, R.id.title_text).startsWith("第" + round + "期："));
		assertTrue(text(row, R.id.winner_info).endsWith("(GDSZ)"));
		assertTrue(text(row, R.id.goods_info_info).startsWith("CC"));
		idleFor(1000);
		screenshot(main, "winner_deliver");

		// Here the round opens from goods_period_view; the goods id is always 204.
		row.findViewById(R.id.goods_period_view).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(OneGoodsDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(204, open.getIntExtra("id", 0));
		assertEquals(round, open.getIntExtra("num", 0));
	}

	@Test
	public void failedLoadsEndTheLoadingViewsOnEveryPage() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, launch).setup().get();
		idleFor(3000);
		main = Robolectric.buildActivity(MainActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
		idleFor(1000);
		// Set only after the main screen is up, so the winners pages' requests are the ones that
		// fail.
		AppConfig.baseUrl = "http://127.0.0.1:1";
		main.findViewById(R.id.home_share_tab).performClick();
		idleFor(1000);
		root = main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
		// Every page must hide its loading view on failure too, or this wait never ends.
		awaitTimed(this::loaded);
		assertEquals("数据加载失败", ShadowToast.getTextOfLatestToast());
		// A failed load must not open any activity.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void aShareDetailThatFailsToLoadEndsItsLoadingView() throws Exception {
		AppConfig.baseUrl = "http://127.0.0.1:1";
		// Requests with the id "1" cannot succeed against port 1, so only the failure path runs.
		WinnerShareDetailActivity detail = Robolectric.buildActivity(WinnerShareDetailActivity.class, new Intent().putExtra("id", "1")).setup().get();
		await(() -> detail.loadingView.getVisibility() == View.GONE);
		assertEquals("数据加载失败", ShadowToast.getTextOfLatestToast());
		screenshot(detail, "winner_share_detail_failed");
	}

	@Test
	public void aFailedLatestDrawsLoadWithNoListenerIsDropped() {
		AppConfig.baseUrl = "http://127.0.0.1:1";
		// Loads with a null listener while requests fail; the test passes if nothing throws while
		// awaitReplies runs.
		ModelProvider.getLastWinnerModel().loadLastWinner(null, true);
		awaitReplies();
	}

	@Test
	public void aTitleStripOnTheWinnersPagerShowsNoTitles() {
		openWinners();
		// Adding the strip makes the pager ask its adapter for page titles.
		PagerTitleStrip strip = new PagerTitleStrip(main);
		((ViewPager) root.findViewById(R.id.view_pager)).addView(strip, new ViewPager.LayoutParams());
		idleFor(1000);
		// Child 1 is the strip's middle text, the current page's title, which must be empty.
		assertEquals("", ((TextView) strip.getChildAt(1)).getText().toString());
	}
}
