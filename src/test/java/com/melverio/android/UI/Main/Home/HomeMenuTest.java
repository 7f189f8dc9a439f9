/*
 * Drives the main screen's home menu against the test server. Each test logs a user in and creates
 * server state through raw requests, as another device of the same user would. It then opens
 * MainActivity and checks the header, race board, tabs, dialogs and started screens. openHome
 * waits until the board is filled and late replies are in, so later asserts see a settled screen.
 * Board reloads are forced by posting EventBus events or by pausing and resuming the screen
 * controller. Loading and tip dialogs are reached through the static holders in DialogHelper and
 * ResultTipDialogBuilder, whose values outlive a test.
 */
package com.melverio.android.UI.Main.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.melverio.android.AppTestBase;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.event.EventType;
import com.melverio.android.Model.App.App;
import com.melverio.android.Model.request.AppConfig;
import com.melverio.android.Model.request.AnimatorUtils;
import com.melverio.android.R;
import com.melverio.android.UI.Common.DialogHelper;
import com.melverio.android.UI.Common.ResultTipDialogBuilder;
import com.melverio.android.UI.Free.FreeBuyActivity;
import com.melverio.android.UI.Free.FreeDetailActivity;
import com.melverio.android.UI.Main.GoodsGuess.GoodsMainFragment;
import com.melverio.android.UI.Main.GoodsGuess.OneGoodsDetailActivity;
import com.melverio.android.UI.Main.Home.SubPage.FreeTicketDialog;
import com.melverio.android.UI.Main.Home.SubPage.LockScreenIncomeDetailActivity;
import com.melverio.android.UI.Main.Home.SubPage.NoticeDetailActivity;
import com.melverio.android.UI.Main.MainActivity;
import com.melverio.android.UI.Setting.SettingActivity;
import com.melverio.android.UI.Setting.SettingPage;
import com.melverio.android.UI.Setting.SubPage.NewGuideActivity;
import com.melverio.android.UI.Winner.WinnerFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The home menu behind the main screen: header, tabs, race panel, free tickets, income, notices, guides. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeMenuTest extends AppTestBase {
	/**
	 * Set by openHome: main is the running activity and screen its controller, kept so tests can
	 * pause and resume it.
	 */
	MainActivity main;
	ActivityController<MainActivity> screen;

	/** Logs a phone in (as the login dialog does), inits the app as the splash does, opens the main screen and waits for the board. */
	MainActivity openHome(String phone) throws Exception {
		logIn(phone);
		// init runs before the activity is built, in the same order the splash uses.
		App.getInstance().init();
		main = (screen = Robolectric.buildActivity(MainActivity.class).setup()).get();
		// The board counts as loaded once the income row is shown and its total has text.
		await(() -> main.findViewById(R.id.rl_main_home_income_detail).isShown() && !text(R.id.tv_main_home_income_total_value).isEmpty());
		awaitReplies(); // the board is asked twice (view and resume): no late reply changes it
		return main;
	}

	String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	void click(int id) {
		// Idling the main looper after the click runs work the click posted, such as fragment
		// transactions, before the caller asserts.
		main.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A request with this user's session, as another device of the same user would send it. */
	String call(String path) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
		c.setRequestProperty("Cookie", App.getInstance().getLoginToken() + "; show=1");
		try (InputStream in = c.getInputStream()) {
			// Returns the body so callers can parse the server's JSON or search it for text.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The rank the server gives this user today, as the board shows it (seed bots bid in today's free rounds too). */
	String rank() throws Exception {
		// Builds the label from the server's free_rank for today rather than a fixed number,
		// because the seed bots' bids shift the rank.
		return "第" + new JSONObject(call("/client/index/list?type=1")).getJSONObject("content").getJSONObject("myRank").getInt("free_rank") + "名";
	}

	Intent next() {
		// Each call takes the next started intent off the shadow, so successive calls consume
		// intents in the order they were started.
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void loggedInMenuShowsProfileBoardAndIncomeReloadsOnEventsAndHidesOnLogout() throws Exception {
		openHome("13800000001");
		// A new user: no coins, no rank, and the race button offers to receive coins.
		assertEquals("用户0001", text(R.id.user_name));
		assertEquals("0铜板", text(R.id.tv_board_name));
		assertEquals("还未参与", text(R.id.tv_rank));
		assertEquals("领取铜板", text(R.id.tv_bid_or_about));
		assertEquals("1000个", text(R.id.tv_main_home_income_total_value));
		screenshot(main, "home-menu");

		call("/client/user/gainFreeMoney"); // received elsewhere: the buyFreeNum event reloads the board
		EventBus.getInstance().postEvent(EventType.buyFreeNum, null);
		await(() -> text(R.id.tv_board_name).equals("1000铜板"));
		assertEquals("一键抢榜", text(R.id.tv_bid_or_about));
		call("/client/freeGoods/quickBidFreeGoods"); // bid elsewhere: coming back to the screen reloads
		// Pausing and resuming triggers the reload. The rank is read from the server before the
		// wait, so the board must match what the server reports after the bid.
		screen.pause().resume();
		String rank = rank();
		await(() -> text(R.id.tv_rank).equals(rank));

		// After logout the race panel and income row must be hidden and the login layout shown.
		App.getInstance().logout();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(main.findViewById(R.id.rl_home_bid_panel).isShown());
		assertFalse(main.findViewById(R.id.rl_main_home_income_detail).isShown());
		assertTrue(main.findViewById(R.id.user_login_layout).isShown());
	}

	@Test
	public void eachBoardReloadLetsGoOfTheButtonAnimationsItStops() throws Exception {
		openHome("13800000005"); // no coins yet: the race button blinks and pulses
		// Reads the private static animators map of AnimatorUtils by reflection and counts its
		// entries. After a reload that stops and restarts the button animations, the count must be
		// unchanged, so stopped animators are not kept.
		Field f = AnimatorUtils.class.getDeclaredField("animators");
		f.setAccessible(true);
		Map<?, ?> animators = (Map<?, ?>) f.get(null);
		int kept = animators.size();
		// Counting served index/list requests and waiting for one more proves the event reached
		// the server before the animators are counted again.
		int boards = server.served("index/list").size();
		EventBus.getInstance().postEvent(EventType.buyFreeNum, null); // reloads the board, which restarts them
		await(() -> server.served("index/list").size() > boards);
		awaitReplies();
		assertEquals("领取铜板", text(R.id.tv_bid_or_about));
		assertEquals(kept, animators.size());
	}

	@Test
	public void tabsSwitchTheMainContent() throws Exception {
		openHome("13800000002");
		click(R.id.home_goods_tab);
		// The goods and free tabs must each put a different GoodsMainFragment into content_frame,
		// and the share tab must put a WinnerFragment there.
		GoodsMainFragment pay = (GoodsMainFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
		click(R.id.home_free_tab);
		GoodsMainFragment free = (GoodsMainFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
		assertTrue(pay != free);
		click(R.id.home_share_tab);
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof WinnerFragment);
	}

	@Test
	public void receiveThenOneKeyBidShowsGainAndReloadsTheBoard() throws Exception {
		openHome("13800000003");
		click(R.id.write_bidding_time); // the race is over for me (no coins): the free-ticket dialog
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof FreeTicketDialog && dialog.isShowing());
		assertEquals("领取抢榜本金", text(dialog.getWindow().getDecorView(), R.id.title));
		assertEquals("每日共有 3 次免费机会", text(dialog.getWindow().getDecorView(), R.id.dialog_free_ticket_subtitle));
		dialog.findViewById(R.id.confirmButton).performClick();
		// The loading dialog lives in DialogHelper.dialogs under "loading". It must show at once
		// on confirm and then put the success text in its title.
		assertTrue(DialogHelper.dialogs.get("loading").isShowing());
		awaitTimed(() -> "领取成功".equals(text(DialogHelper.dialogs.get("loading").getWindow().getDecorView(), R.id.progressTitle)));
		// Advancing 2 s runs the work delayed after success. After that, the board must have
		// reloaded to 1000 coins and the loading dialog must be closed.
		idleFor(2000);
		await(() -> text(R.id.tv_board_name).equals("1000铜板"));
		assertFalse(DialogHelper.dialogs.get("loading").isShowing());

		click(R.id.write_bidding_time); // one number on each open free round
		// The one-key bid takes the board from 1000 to 980 and sets the hidden gain label to +2.
		// The rank must match the server's, and the home grid must list two records.
		await(() -> text(R.id.tv_board_name).equals("980铜板"));
		assertEquals("+2", text(R.id.tv_bonus_gain_invisible));
		assertEquals(rank(), text(R.id.tv_rank));
		assertEquals(2, ((GridView) main.findViewById(R.id.home_record)).getAdapter().getCount());
		// After 3 s the loading spinner must be gone and the button label visible again.
		idleFor(3000);
		assertTrue(main.findViewById(R.id.tv_bid_or_about).isShown()); // the spinner gives the label back
		assertFalse(main.findViewById(R.id.layout_loading).isShown());
		click(R.id.free_detail);
		assertEquals(FreeDetailActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void oneKeyBidOutsideRaceHoursShowsTheRaceDialog() throws Exception {
		openHome("13800000004");
		call("/client/user/gainFreeMoney");
		// Posting the bid event reloads the board, so the button now offers the one-key bid.
		EventBus.getInstance().postEvent(EventType.bid, null);
		await(() -> text(R.id.tv_bid_or_about).equals("一键抢榜"));
		// A one-second race window just after midnight puts the current time outside race hours.
		// The tap must bring the race-status tip instead of bidding, so the coins stay at 1000.
		server.setRaceHours("00:00:00", "00:00:01");
		ResultTipDialogBuilder.activeDialog = null; // statics outlive a test
		click(R.id.write_bidding_time);
		awaitTimed(() -> ResultTipDialogBuilder.activeDialog != null && ResultTipDialogBuilder.activeDialog.isShowing()
				&& ResultTipDialogBuilder.contentView.findViewById(R.id.tv_status) != null);
		assertEquals("1000铜板", text(R.id.tv_board_name));
	}

	@Test
	public void failedReceiveClosesTheLoadingDialogAndShowsTheServerMessage() throws Exception {
		openHome("13800000005");
		call("/client/user/gainFreeMoney"); // the board still says "out of coins"
		click(R.id.write_bidding_time);
		// Confirming the receive dialog sends a receive that the server refuses. The loading
		// dialog must close and the tip must show the server's message.
		ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
		awaitTimed(() -> !DialogHelper.dialogs.get("loading").isShowing());
		assertFalse(DialogHelper.dialogs.get("loading").isShowing());
		assertTrue(ResultTipDialogBuilder.activeDialog.isShowing());
		assertEquals("铜板还够用，用完再来领取", text(ResultTipDialogBuilder.contentView, R.id.main_text));
	}

	/**
	 * Spends all of today's coins, as bids from another device would. Full rounds, and all once the coins are out, end
	 * and are drawn at once (a win pays coins), until no round with this user's numbers is left to pay later.
	 */
	void spend() throws Exception {
		// out remembers whether the previous bid already answered 603, which the loop treats as
		// out of coins. The first 603 ends the free rounds, each of goods 101 and 102 twice, so
		// that wins can pay coins back; only a second 603 in a row returns. A bid that placed no
		// number also ends the rounds, so the next bid finds open ones.
		for (boolean out = false; ; ) {
			JSONObject r = new JSONObject(call("/client/freeGoods/quickBidFreeGoods"));
			if (out && r.optInt("code") == 603) return;
			out = r.optInt("code") == 603;
			if (out || r.optInt("bid_goods_num") == 0) for (int g : new int[]{101, 102, 101, 102}) server.endRound(g);
		}
	}

	/** Reloads the board (by the event a purchase in FreeBuyActivity posts) until the race button says label; taps it. */
	Dialog raceDialog(String label) {
		EventBus.getInstance().postEvent(EventType.buyFreeNum, null);
		await(() -> text(R.id.tv_bid_or_about).equals(label));
		click(R.id.write_bidding_time);
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void ticketDialogUsesABoughtChanceOrOffersToBuyWhenNoneIsLeft() throws Exception {
		openHome("13800000006");
		// Three receives, each spent to zero, use up the day's free chances. Two buys with buy_id
		// 901 then add two bought chances, which the use dialog must report.
		for (int i = 0; i < 3; i++) { call("/client/user/gainFreeMoney"); spend(); } // the day's receives, used up
		call("/client/freeGoods/buyGainMoneyNum?buy_id=901");
		call("/client/freeGoods/buyGainMoneyNum?buy_id=901");
		Dialog use = raceDialog("使用机会");
		assertEquals("你当前还剩余 2 次购买的抢榜机会", text(use.getWindow().getDecorView(), R.id.dialog_free_ticket_hint));
		// Both bought chances are used on the server before the dialog is confirmed. The confirm
		// must therefore fail with the server's message and close the loading dialog.
		for (int i = 0; i < 2; i++) { call("/client/freeGoods/useBuyFreeGainMoney"); spend(); } // used meanwhile on another device
		use.findViewById(R.id.confirmButton).performClick();
		awaitTimed(() -> !DialogHelper.dialogs.get("loading").isShowing()); // the server has no bought chance left: the failure tip
		assertFalse(DialogHelper.dialogs.get("loading").isShowing());
		assertEquals("没有可用的抢榜机会", text(ResultTipDialogBuilder.contentView, R.id.main_text));

		// A reload now finds no chance of either kind, so the button offers to buy, and confirming
		// opens FreeBuyActivity.
		Dialog see = raceDialog("购买机会");
		assertEquals("今日 3 次免费抢榜机会已用完", text(see.getWindow().getDecorView(), R.id.dialog_free_ticket_message));
		see.findViewById(R.id.confirmButton).performClick();
		assertEquals(FreeBuyActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void paidGuessesFillTheHomeGridAndACellOpensItsRound() throws Exception {
		logIn("13800000007");
		// get comes from AppTestBase. The round's auction_num is read first so the paid bid goes
		// to the current round of goods 201; the opened cell must carry that num and id 201.
		JSONObject round = new JSONArray(get("/client/goods/good?ids=201")).getJSONObject(0);
		int num = round.getInt("auction_num");
		call("/client/goods/bid?id=201&num=" + num + "&prices=7");
		// openHome logs the same phone in again and opens the screen with the paid guess already
		// placed.
		openHome("13800000007");
		GridView grid = (GridView) main.findViewById(R.id.home_goods_grid);
		await(() -> grid.isShown() && grid.getAdapter() != null);
		assertEquals(1, grid.getAdapter().getCount());
		View cell = grid.getAdapter().getView(0, null, grid);
		assertEquals("等待开奖", text(cell, R.id.user_record_count));
		cell.performClick();
		Intent open = next();
		assertEquals(OneGoodsDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(201, open.getIntExtra("id", 0));
		assertEquals(num, open.getIntExtra("num", 0));
	}

	@Test
	public void incomeDetailLoadsTheSlideGain() throws Exception {
		openHome("13800000008");
		// Tapping the income row opens LockScreenIncomeDetailActivity, and a new user's two
		// counters must both show zero.
		click(R.id.rl_main_home_income_detail);
		Intent open = next();
		assertEquals(LockScreenIncomeDetailActivity.class.getName(), open.getComponent().getClassName());
		LockScreenIncomeDetailActivity detail = Robolectric.buildActivity(LockScreenIncomeDetailActivity.class, open).setup().get();
		await(() -> detail.findViewById(R.id.notice_content_layout).isShown());
		assertEquals("0个", text(detail.getWindow().getDecorView(), R.id.lock_noti_detail_timer));
		assertEquals("0个", text(detail.getWindow().getDecorView(), R.id.lock_screen_detail_count));
	}

	@Test
	public void incomeDetailSaysSoWhenTheSlideGainFails() throws Exception {
		// The login happens before the base URL is changed, so only the detail screen's own
		// request fails and both counters show the failure text.
		logIn("13800000011");
		AppConfig.baseUrl = "http://127.0.0.1:1"; // nothing listens there: the request fails
		LockScreenIncomeDetailActivity detail = Robolectric.buildActivity(LockScreenIncomeDetailActivity.class).setup().get();
		await(() -> detail.findViewById(R.id.notice_content_layout).isShown());
		assertEquals("获取失败", text(detail.getWindow().getDecorView(), R.id.lock_noti_detail_timer));
		assertEquals("获取失败", text(detail.getWindow().getDecorView(), R.id.lock_screen_detail_count));
		screenshot(detail, "home-income-failed");
	}

	@Test
	public void noticesAreNumberedAndOpenTheirDetail() throws Exception {
		openHome("13800000009");
		ViewGroup notices = (ViewGroup) main.findViewById(R.id.ll_main_home_notice_container);
		// Three notices are expected. Items are numbered by position, so the second carries a "2、"
		// prefix that the detail title drops.
		await(() -> notices.isShown() && notices.getChildCount() == 3);
		assertEquals("2、每日抢榜规则更新", text(notices.getChildAt(1), R.id.tv_main_home_notice_item_title));
		notices.getChildAt(1).performClick();
		Intent open = next();
		assertEquals(NoticeDetailActivity.class.getName(), open.getComponent().getClassName());
		NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, open).setup().get();
		awaitTimed(() -> detail.findViewById(R.id.notice_content_layout).isShown());
		assertEquals("每日抢榜规则更新", text(detail.getWindow().getDecorView(), R.id.noti_content_title));
		assertTrue(text(detail.getWindow().getDecorView(), R.id.noti_content_body).startsWith("每日抢榜按铜板数排名"));
	}

	@Test
	public void guideButtonsAndSettingsEntryOpenTheirScreens() throws Exception {
		openHome("13800000010");
		// Each guide button starts NewGuideActivity with its own flag, and the entry button opens
		// settings on the user-info page.
		click(R.id.btn_main_home_method_free);
		Intent guide = next();
		assertEquals(NewGuideActivity.class.getName(), guide.getComponent().getClassName());
		assertEquals("free_guess_method", guide.getStringExtra("flag"));
		click(R.id.btn_main_home_method_cash);
		assertEquals("cash_guess_method", next().getStringExtra("flag"));
		click(R.id.btn_main_home_entry);
		Intent settings = next();
		assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
		assertEquals(SettingPage.UserInfoFragment, settings.getSerializableExtra("settingEnum"));
	}
}
