/*
 * Checks the race screen, the my-attempts screen and its purchase records against the test server.
 * Each test starts the app for its own user and may first change server state through getAs or the
 * server helpers. It then opens the screen and compares what is shown with what the server answers
 * to the same requests. openRace waits for the loading view to go, and tabs reaches the tab views.
 * rows and row unwrap header adapters and render single rows, and day builds the date parameter
 * for earlier rankings.
 */
package com.melverio.android.UI.Free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melverio.android.Bean.auction.ActivityConfig;
import com.melverio.android.Model.request.AppConfig;
import com.melverio.android.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** The race screen (ranking, rules, rewards), my attempts and the purchase records. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeRaceTest extends FreeTestBase {

	/**
	 * Ranking endpoint. The test uses it with an empty date for today and with a yyyy-MM-dd date
	 * for an earlier day.
	 */
	private static final String RANK = "/client/FreeGoods/getRank?date=";

	private FreeDetailActivity openRace() {
		FreeDetailActivity a = Robolectric.buildActivity(FreeDetailActivity.class).setup().get();
		await(() -> a.findViewById(R.id.common_loading_straight).getVisibility() == View.GONE); // today's ranking is shown
		return a;
	}

	private static ViewGroup tabs(android.app.Activity a) {
		// The tab strip's first child holds one view per tab, in tab order.
		return (ViewGroup) ((ViewGroup) a.findViewById(R.id.tabs)).getChildAt(0);
	}

	private static ListAdapter rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		// A list with headers or footers wraps its adapter in a HeaderViewListAdapter. Unwrapping
		// it makes counts and positions refer to data rows only.
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	private static String row(ListView list, int position, int id) {
		// Renders the row fresh from the adapter with no recycled view, so this works even for
		// rows not laid out on screen.
		return text(rows(list).getView(position, null, list), id);
	}

	private static String day(int daysBack) {
		// Goes daysBack days back from now, in the server's date format, so day(2) is the day
		// before yesterday. The long literal makes the multiplication long and keeps it from
		// overflowing int.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - daysBack * 86400000L));
	}

	@Test
	public void raceScreenHasThreeTabsAndCountsDownToTodaysEnd() throws Exception {
		start("13800000001");
		FreeDetailActivity a = openRace();
		ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
		assertEquals(3, tabs(a).getChildCount());
		assertEquals("榜单", ((TextView) tabs(a).getChildAt(0)).getText().toString());
		String countdown = text(a.getWindow().getDecorView(), R.id.countdown);
		// Whole seconds left until the configured end of today's race.
		long left = (ActivityConfig.getInstance().getEndTime().getTimeInMillis() - System.currentTimeMillis()) / 1000;
		assertTrue(countdown, countdown.matches("抢榜倒计时：\\d\\d:\\d\\d:\\d\\d"));
		// The prefix is six characters, so characters 6 to 8 are the hours field. For example,
		// with 5 h 3 min left the text ends in 05:03:xx, which parses to 5 and equals left / 3600.
		assertEquals(left / 3600, Integer.parseInt(countdown.substring(6, 8)));
		tabs(a).getChildAt(2).performClick();
		// One second of looper time lets the pager's page change settle.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(2, pager.getCurrentItem());
		screenshot(a, "free_race");
	}

	@Test
	public void afterTheRaceTheHoursAreShown() throws Exception {
		// A one-second window at midnight is already over for any run after its first second, so
		// the screen shows the hours instead of a countdown.
		server.setRaceHours("00:00:00", "00:00:01");
		start("13800000002");
		FreeDetailActivity a = openRace();
		assertEquals("抢榜时间 0点 - 0点", text(a.getWindow().getDecorView(), R.id.countdown));
	}

	@Test
	public void rankingTabShowsMyRankAndTheThreeDays() throws Exception {
		start("13800000003");
		// Gives this user copper on the server before the screen loads, so the copper and rank
		// lines have values to compare.
		getAs("/client/user/gainFreeMoney");
		FreeDetailActivity a = openRace();
		JSONObject today = getAs(RANK), mine = today.getJSONObject("my_rank"); // as the screen was answered (bots bid as rounds open)
		View root = a.getWindow().getDecorView();
		assertEquals(mine.getString("money") + "铜板", text(root, R.id.copper_num));
		// A rank of 0 shows the no-rank placeholder; any other rank shows as the number followed
		// by its suffix.
		assertEquals(mine.getInt("free_rank") == 0 ? "暂无排名" : mine.getInt("free_rank") + "名", text(root, R.id.rank_tip));
		assertEquals("2次", text(root, R.id.ranking_times));
		// While attempts remain, the bid hint stays hidden.
		assertEquals(View.GONE, root.findViewById(R.id.bid_hint).getVisibility());
		View todayPanel = root.findViewById(R.id.today_panel), before = root.findViewById(R.id.bfyesterday_panel);
		ListView list = (ListView) todayPanel.findViewById(R.id.today_list);
		// The today list has one row per ranking entry.
		assertEquals(today.getJSONArray("rank_ls").length(), rows(list).getCount());
		assertEquals(today.getJSONArray("rank_ls").getJSONObject(0).getString("nickname"), row(list, 0, R.id.txt_name));
		assertEquals("今日总参与人数：" + today.getJSONArray("rank_ls").length() + "人", text(todayPanel, R.id.reward_title));
		// the day before is asked for once yesterday has answered
		int joined = getAs(RANK + day(2)).getJSONObject("rank_history").getInt("join_num");
		await(() -> text(before, R.id.reward_title).startsWith("前日总参与人数：" + joined + "人"));
		// Selecting the day-before button shows its panel and hides today's.
		root.findViewById(R.id.rb_bfyesterday).performClick();
		assertEquals(View.VISIBLE, before.getVisibility());
		assertEquals(View.GONE, todayPanel.getVisibility());
		root.findViewById(R.id.my_bid).performClick();
		// Tapping my attempts starts the my-attempts activity.
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(FreeMybidActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void noAttemptsLeftShowsTheHint() throws Exception {
		start("13800000004");
		// Spends all attempts on the server in three passes. Each pass gains free money and then
		// bids until a reply carries code 603. When a reply shows no goods left to bid on, rounds
		// 101 and 102 are ended so the bidding can continue.
		for (int i = 0; i < 3; i++) {
			getAs("/client/user/gainFreeMoney");
			for (JSONObject r; (r = getAs("/client/freeGoods/quickBidFreeGoods")).optInt("code") != 603; )
				if (r.optInt("bid_goods_num") == 0) { server.endRound(101); server.endRound(102); }
		}
		View root = openRace().getWindow().getDecorView();
		assertEquals("0次", text(root, R.id.ranking_times));
		assertEquals(View.VISIBLE, root.findViewById(R.id.bid_hint).getVisibility());
		// Tapping my attempts while none are left hides the hint.
		root.findViewById(R.id.my_bid).performClick();
		assertEquals(View.GONE, root.findViewById(R.id.bid_hint).getVisibility());
	}

	@Test
	public void rulesAndRewardsComeFromTheConfigLoadedAtStart() throws Exception {
		start("13800000005");
		// The same rule and reward config the app loads at start, read here so its counts and
		// texts can be compared with the screen.
		JSONObject config = new JSONObject(get("/client/freeGoods/freeRuleAndReward"));
		FreeDetailActivity a = openRace();
		ListView[] lists = new ListView[2];
		// Tabs 1 and 2 hold the rules and the rewards. Each list is fetched only after its tab's
		// click has run. This relies on the pager keeping its pages as children in tab order.
		for (int i = 1; i <= 2; i++) {
			tabs(a).getChildAt(i).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			lists[i - 1] = (ListView) ((ViewPager) a.findViewById(R.id.pager)).getChildAt(i).findViewById(R.id.list);
		}
		JSONObject rule = config.getJSONArray("guess_rule").getJSONObject(1), reward = config.getJSONArray("reward_config").getJSONObject(0);
		assertEquals(config.getJSONArray("guess_rule").length(), rows(lists[0]).getCount());
		assertEquals(rule.getString("title"), row(lists[0], 1, R.id.txt_title));
		assertEquals(rule.getString("content"), row(lists[0], 1, R.id.txt_content));
		// Reward rows number places from 1 and show the price from market_price as a whole number.
		assertEquals("第1名：", row(lists[1], 0, R.id.txt_count));
		assertEquals(reward.getString("goods_name"), row(lists[1], 0, R.id.txt_name_1));
		assertEquals("价值" + reward.getInt("market_price") + "元", row(lists[1], 0, R.id.txt_price));
	}

	@Test
	public void myAttemptsShowRankAndBoughtCountsAndLinkToBuying() throws Exception {
		start("13800000006");
		// One package bought on the server, so the bought count must reach 1.
		getAs("/client/freeGoods/buyGainMoneyNum?buy_id=901");
		FreeMybidActivity a = Robolectric.buildActivity(FreeMybidActivity.class).setup().get();
		View root = a.getWindow().getDecorView();
		// Tab 1 is the purchase records tab.
		assertEquals("我的购买记录", ((TextView) tabs(a).getChildAt(1)).getText().toString());
		await(() -> text(root, R.id.buy_times).equals("1次"));
		assertEquals("3次", text(root, R.id.rank_times));
		root.findViewById(R.id.freebuy_link).performClick();
		assertEquals(FreeBuyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	/** A finger pulling the list down from its top, as the user refreshes (a frame between moves). */
	private static void pull(ListView list) {
		long t = SystemClock.uptimeMillis();
		// Four events 50 ms apart, moving from y 10 down to y 600: a down, two moves and an up.
		// Idling 20 ms after each event lets the list handle the pull between events, as frames
		// would.
		float[] ys = {10, 200, 400, 600};
		for (int i = 0; i < ys.length; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 50, ys[i], 0));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	@Test
	public void purchaseRecordsPageRefreshAndLoadMore() throws Exception {
		start("13800000007");
		// A paid top-up of 200 pays for 21 purchases of package 901, one more than the first page
		// of 20.
		JSONObject order = getAs("/client/pay/bidOrder?money=200");
		server.payOrder(order.getString("order_no"));
		for (int i = 0; i < 21; i++) getAs("/client/freeGoods/buyGainMoneyNum?buy_id=901");
		FreeMybidActivity a = Robolectric.buildActivity(FreeMybidActivity.class).setup().get();
		ListView list = (ListView) a.findViewById(R.id.mybuy_record_list);
		tabs(a).getChildAt(1).performClick();
		// The first page holds 20 records, newest first.
		await(() -> rows(list).getCount() == 20);
		assertEquals("+1次", row(list, 0, R.id.txt_count));
		assertEquals("购买1次抢榜机会", row(list, 0, R.id.txt_title));
		// The last adapter item is the load-more footer; clicking it fetches the 21st record.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		await(() -> rows(list).getCount() == 21);
		// This new purchase must appear at the top once the list is refreshed.
		getAs("/client/freeGoods/buyGainMoneyNum?buy_id=902");
		pull(list);
		// A refresh reloads page 1 only, giving 20 rows with the new purchase first.
		await(() -> rows(list).getCount() == 20 && row(list, 0, R.id.txt_count).equals("+3次"));
		// Waiting for every reply shows that no late load-more appends rows to the refreshed page.
		awaitReplies();
		assertEquals(20, rows(list).getCount());
	}

	@Test
	public void purchaseRecordsEmptyAndFailed() throws Exception {
		start("13800000008");
		FreeMybidActivity a = Robolectric.buildActivity(FreeMybidActivity.class).setup().get();
		View empty = a.findViewById(R.id.emptylayer), loading = a.findViewById(R.id.common_loading_straight);
		// A user with no purchases gets the empty layer, and the loading view is hidden.
		await(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals("您暂无抢榜次数\n购买记录", text(empty, R.id.empty_message));
		assertEquals(View.GONE, loading.getVisibility());

		// With the server unreachable, the second screen must still hide its loading view once the
		// request fails.
		AppConfig.baseUrl = "http://127.0.0.1:1";
		FreeMybidActivity b = Robolectric.buildActivity(FreeMybidActivity.class).setup().get();
		View failed = b.findViewById(R.id.common_loading_straight);
		await(() -> failed.getVisibility() == View.GONE);
	}
}
