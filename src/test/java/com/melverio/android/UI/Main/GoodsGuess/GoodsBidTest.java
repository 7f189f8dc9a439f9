/*
 * Drives the bid panel of the goods-guessing screen from the first pick to the server's reply. The
 * type menus, the self-pick popup and taps on the grid change the picked numbers. The submit
 * button then sends a bid, and the test server records each request it serves so the tests can
 * read the parameters. Each test opens the main screen through the base helpers, which also set
 * the shared `main` field that root() reads. It may then log in and claim coins. It picks numbers,
 * submits, and checks one outcome: the login prompt, a cleared and reloaded round, resent
 * leftovers, the race-hours dialog, the ticket dialog, the order screen, the server's message, or
 * the fallback shown when no reply comes.
 */
package com.melverio.android.UI.Main.GoodsGuess;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.event.EventType;
import com.melverio.android.Model.App.App;
import com.melverio.android.Model.api.GoodsType;
import com.melverio.android.Model.request.AppConfig;
import com.melverio.android.UI.Common.DialogView;
import com.melverio.android.UI.Goods.GoodsOrderActivity;
import com.melverio.android.UI.Main.GoodsGuess.SubPage.BidPopupMenu;
import com.melverio.android.UI.Main.Home.SubPage.FreeTicketDialog;
import com.melverio.android.UI.Main.MainActivity;
import com.view.wheelcity.WheelView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Jobs 4-5: picking numbers (type menus, self-pick popup, the grid) and submitting the bid with its answers. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsBidTest extends GuessTestBase {

	/**
	 * Set by openMain or openLoggedIn at the start of every test; root() and the helpers below
	 * dereference it, so they must not run before one of those.
	 */
	private MainActivity main;

	private View root() { return main.getWindow().getDecorView(); }

	/** A GET as the logged-in app user (its token in the Cookie). */
	private String getAsUser(String path) throws Exception {
		// Uses the same base URL the app talks to; the token in the Cookie makes the server treat
		// the call as the logged-in user's own.
		URLConnection c = new URL(server.baseUrl() + path).openConnection();
		c.setRequestProperty("Cookie", App.getInstance().getLoginToken() + "; show=1");
		try (InputStream in = c.getInputStream()) {
			// The whole body is read and decoded as UTF-8; try-with-resources closes the stream
			// even when reading fails.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * With coins true the user claims the free money before any bid; with false a fresh user has
	 * none, which the ticket-dialog and order-screen tests rely on.
	 */
	private MainActivity openLoggedIn(boolean coins) throws Exception {
		main = openMain();
		logIn("13800000001");
		// Only the server-side effect matters; the reply body is dropped.
		if (coins) getAsUser("/client/user/gainFreeMoney");
		// Waiting here keeps the login's own replies from arriving while a later step is still
		// building its screen.
		awaitReplies(); // the profile and board the login asks for are in: no late event meets a screen being built
		return main;
	}

	/** Opens a type menu from the action panel and picks item i (then sub-item j, when given). */
	private void pick(int button, int... items) {
		// click idles the looper, so the type menu's popup exists before any item is picked from
		// it.
		click(root(), button);
		// Each index is picked from the latest popup, so a second index selects inside the submenu
		// the first one opened, e.g. pick(BATCH, 4, 2).
		for (int i : items) pickMenuItem(i);
	}

	private void submitAndAwaitReply() {
		// The count is taken first so the wait below needs a new bid; without it, a second submit
		// in the same test would pass on the first one's request.
		int before = server.served("goods/bid").size();
		click(page(), R.id.goodsguess_bid_submit);
		// Gives the work posted by the click time to run before polling begins.
		idleFor(600);
		// Both conditions are needed: the server has served the bid, and the re-enabled button
		// shows the view has handled the reply.
		await(() -> server.served("goods/bid").size() > before && page().findViewById(R.id.goodsguess_bid_submit).isEnabled());
	}

	private static String dialogTitle() {
		// Reads the title view of whatever dialog was shown last; if no dialog has been shown this
		// throws, so callers use it only after a dialog is expected.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dia_common_title)).getText().toString();
	}

	@Test
	public void typeMenusFillTheGridAndTheOdds() throws Exception {
		main = openMain();
		// Item 0 of the batch menu picks the odd numbers of 1–30: 1, 3, …, 29 gives 15 numbers.
		pick(BATCH, 0); // all odd numbers of 1-30
		assertEquals(15, grid(page()).size());
		// The odds are picked over range: 15 / 30 = 50.0%.
		assertEquals("选择了 15 个数字 , 猜中概率为 50.0%", text(page(), R.id.goodsguess_bid_probabilityText));
		pick(BATCH, 4, 2); // tail number > 2: 2, 12, 22
		assertTrue(grid(page()).containsAll(Arrays.asList("2", "12", "22")));
		// 18 numbers before (15 odd plus 2, 12, 22), and ten more makes 28, so the random pick
		// never repeats a number already in the grid.
		pick(RANDOM, 0); // 10 more
		assertEquals(28, grid(page()).size());
		GridView g = (GridView) page().findViewById(R.id.goodsguess_bid_grid);
		// Position 0 holds "1", the lowest odd number, so the tap drops it and leaves 27.
		g.performItemClick(null, 0, 0); // a tap drops that number
		assertEquals(27, grid(page()).size());
		assertFalse(grid(page()).contains("1"));
		idleFor(1000);
		screenshot(main, "guess-bid-panel");
		// The clear button empties the grid outright, whatever it held.
		click(page(), R.id.goodsguess_bid_clear);
		assertEquals(0, grid(page()).size());
	}

	@Test
	public void numbersPickedBeforeTheDetailsReloadAreNotPickedAgain() {
		main = openMain();
		pick(BATCH, 0); // the 15 odd numbers of 1-30
		// A null payload stands for a details refresh; the rebound panel must keep the numbers
		// already picked.
		EventBus.getInstance().postEvent(EventType.goodsDetailChange, null); // fresh details bind the panel again
		idle();
		// Item 1 asks for 20 numbers, but only the 15 even ones are left, so the grid stops at 30
		// and the set size proves no number was added twice.
		pick(RANDOM, 1); // 20 more asked, 15 left
		assertEquals(30, grid(page()).size());
		assertEquals(30, new HashSet<>(grid(page())).size());
	}

	@Test
	public void selfPickRefusesAReversedRangeAndFillsARangeOrOneNumber() {
		main = openMain();
		click(root(), SELF);
		// The popup fragment is registered under an empty tag, so that is the tag used to find it.
		BidPopupMenu menu = (BidPopupMenu) main.getSupportFragmentManager().findFragmentByTag("");
		View popup = menu.getDialog().getWindow().getDecorView();
		WheelView from = (WheelView) popup.findViewById(R.id.double_wheel_1), to = (WheelView) popup.findViewById(R.id.double_wheel_2);
		// Wheel index i stands for number i + 1 over the range 1–30.
		assertEquals(30, from.getViewAdapter().getItemsCount());
		// Index 4 to index 2 means 5 to 3, a reversed range, which is refused with a toast and
		// leaves the grid as it was.
		from.setCurrentItem(4);
		to.setCurrentItem(2);
		click(popup, R.id.button_bid);
		assertEquals("后面的数字必须大于前面的数字", ShadowToast.getTextOfLatestToast());
		from.setCurrentItem(2);
		to.setCurrentItem(4);
		// Index 2 to 4 means 3 to 5, so the whole range 3, 4, 5 is added.
		click(popup, R.id.button_bid);
		assertEquals(Arrays.asList("3", "4", "5"), grid(page()));
		((ViewPager) popup.findViewById(R.id.frag_goods_viewpager)).setCurrentItem(1);
		((WheelView) popup.findViewById(R.id.single_wheel)).setCurrentItem(9);
		// The second pager page holds a single wheel; index 9 adds number 10 after the range.
		click(popup, R.id.button_bid);
		assertEquals(Arrays.asList("3", "4", "5", "10"), grid(page()));
	}

	@Test
	public void submitAsksForLoginFirst() {
		main = openMain();
		pick(BATCH, 0);
		// No one is logged in, so submit opens the login dialog instead of sending.
		click(page(), R.id.goodsguess_bid_submit);
		idleFor(1000);
		awaitReplies(); // a bid, had one been sent, is in
		assertTrue(DialogView.dialog.isShowing());
		// The server must have served no bid at all, not just a failed one.
		assertTrue(server.served("goods/bid").isEmpty());
	}

	@Test
	public void aBidIsSentClearsTheGridSlidesBackAndReloadsTheRound() throws Exception {
		openLoggedIn(true);
		int[] bids = {0};
		// The listener counts bid events; exactly one must fire for a successful submit.
		EventBus.addListener(EventType.bid, (type, event) -> bids[0]++);
		// Takes the round number from a title of the form "第N期:name", e.g. "第12期:x" gives "12".
		String round = text(page(), R.id.goodsguess_title).replaceAll("第(\\d+)期.*", "$1");
		pick(BATCH, 4, 3); // 3, 13, 23
		submitAndAwaitReply();
		// The numbers are sent comma-joined in grid order, and num carries the round read from the
		// title.
		assertEquals("3,13,23", last("goods/bid").get("prices"));
		assertEquals(round, last("goods/bid").get("num"));
		assertEquals(0, grid(page()).size());
		// After the reply, the submit button shows its plain label again.
		assertEquals("提交", ((TextView) page().findViewById(R.id.goodsguess_bid_submit)).getText().toString());
		assertEquals(1, bids[0]);
		idleFor(900);
		// The round is asked for again in the id-round form, so the request ids end with "-" and
		// the round number.
		await(() -> last("goods/good").get("ids").endsWith("-" + round));
		await(() -> page().findViewById(R.id.goodsguess_joinedView).getVisibility() == View.VISIBLE);
	}

	@Test
	public void numbersGuessedBeforeAreDroppedAndTheRestResentOnConsent() throws Exception {
		openLoggedIn(true);
		// The first bid sends 1, 11, 21; the grid is then empty again.
		pick(BATCH, 4, 1); // 1, 11, 21
		submitAndAwaitReply();
		pick(BATCH, 4, 1);
		// The grid now holds 1, 11, 21 again plus 5, 15, 25, so the server reports three numbers
		// already guessed.
		pick(BATCH, 4, 5); // 1, 11, 21 again and 5, 15, 25
		submitAndAwaitReply();
		assertEquals("确认操作", dialogTitle());
		assertEquals("检测到有 3 个数字你已经猜过了", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.result_popup_title)).getText().toString());
		// The right button consents; only the three new numbers are resent, and the grid empties
		// once that bid is answered.
		ShadowDialog.getLatestDialog().findViewById(R.id.dia_common_rbtn).performClick(); // 继续
		idleFor(600);
		await(() -> "5,15,25".equals(last("goods/bid").get("prices")) && grid(page()).isEmpty());
	}

	@Test
	public void outsideTheRaceHoursTheRaceDialogShows() throws Exception {
		openLoggedIn(true);
		// Racing is allowed only from 00:00:00 to 00:00:01, so the bid falls outside the window.
		server.setRaceHours("00:00:00", "00:00:01");
		pick(RANDOM, 0);
		submitAndAwaitReply();
		assertEquals("温馨提示", dialogTitle());
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_status));
		// A refused bid keeps the ten random picks in the grid.
		assertEquals(10, grid(page()).size());
	}

	@Test
	public void withoutCoinsAFreeBidOpensTheTicketDialog() throws Exception {
		// No free money was claimed, so a free bid cannot be paid for.
		openLoggedIn(false);
		pick(RANDOM, 0);
		submitAndAwaitReply();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d instanceof FreeTicketDialog && d.isShowing());
		assertEquals("领取抢榜本金", ((TextView) d.findViewById(R.id.title)).getText().toString());
		// The dialog opens in its receive mode, and its message line stays hidden.
		assertEquals("receive", ((FreeTicketDialog) d).action);
		assertEquals(View.GONE, d.findViewById(R.id.dialog_free_ticket_message).getVisibility());
		((FreeTicketDialog) d).configure(true, 2, 0, 3); // the same dialog, as the view fills it after a later failure
		// After configure with these values, the message line shows and carries the lost-coins
		// text.
		assertEquals(View.VISIBLE, d.findViewById(R.id.dialog_free_ticket_message).getVisibility());
		assertEquals("你已输光了1000铜板", ((TextView) d.findViewById(R.id.dialog_free_ticket_message)).getText().toString());
	}

	@Test
	public void aPaidBidBeyondTheCreditOpensTheOrderScreen() throws Exception {
		openLoggedIn(false);
		// The paid tab replaces the free one; its round must be on screen before picking.
		main.showFragment(new GoodsMainFragment(GoodsType.pay));
		idleFor(1000);
		awaitRound();
		// Item 1 of the random menu picks 20 numbers.
		pick(RANDOM, 1); // 20 numbers cost more than a new user's credit
		submitAndAwaitReply();
		Intent order = shadowOf(main).getNextStartedActivity();
		assertEquals(GoodsOrderActivity.class.getName(), order.getComponent().getClassName());
		// The order screen gets the count of numbers and exactly the prices string the bid sent.
		assertEquals(20, order.getIntExtra("bidnum", 0));
		assertEquals(last("goods/bid").get("prices"), order.getStringExtra("selectedNumStr"));
	}

	@Test
	public void otherRefusalsShowTheServersMessage() throws Exception {
		openLoggedIn(true);
		// Ends the round of the first free goods, so the server refuses the bid with its own
		// message, shown as the dialog body.
		server.endRound(new JSONObject(get("/client/freeGoods/list")).getJSONArray("goods_list").getJSONObject(0).getInt("goods_id"));
		pick(RANDOM, 0);
		submitAndAwaitReply();
		assertEquals("提交失败", dialogTitle());
		assertEquals("本期已截止", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.result_popup_title)).getText().toString());
	}

	@Test
	public void aBidThatGetsNoReplyShowsTheFallbackAndFreesTheButton() throws Exception {
		openLoggedIn(true);
		pick(RANDOM, 0);
		// Port 1 on the local host has no listener, so the bid's connection fails and no reply
		// arrives.
		AppConfig.baseUrl = "http://127.0.0.1:1"; // nothing listens there: the bid fails
		click(page(), R.id.goodsguess_bid_submit);
		idleFor(600);
		// Even without a reply the button is enabled again, and the fallback dialog is shown.
		await(() -> page().findViewById(R.id.goodsguess_bid_submit).isEnabled());
		assertEquals("提交失败", dialogTitle());
		assertEquals("出现异常情况", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.result_popup_title)).getText().toString());
	}
}
