/*
 * Checks the single-goods screen in each status a round can have. It opens OneGoodsDetailActivity
 * with a goods id and round number as extras, then waits until the detail fragment's container
 * holds the panel for that round's status. The cases are an open round that can be bid on, a
 * recreated screen, a closed round counting down to the draw, and an announced round with winners
 * and bidders. Expected texts come from the same server endpoints the screen uses, so the
 * assertions follow the server's fixtures.
 */
package com.melverio.android.UI.Main.GoodsGuess;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.melverio.android.R;
import com.melverio.android.Model.App.AppState;
import com.melverio.android.Model.api2.GoodsDetailManager;
import com.melverio.android.UI.Goods.GoodsWinnerProcessActivity;
import com.melverio.android.UI.Main.GoodsGuess.SubPage.BidPopupMenu;
import com.view.wheelcity.WheelView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Job 6: the single-goods screen in each round status. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OneGoodsDetailTest extends GuessTestBase {

	/**
	 * Set by open(); after a recreation the test points it at the new activity.
	 */
	private OneGoodsDetailActivity screen;

	/** Opens the screen as Navigator.openOneGoodsDetail does and waits for the panel of the round's status. */
	private View open(int id, int num) {
		// The goods id and round number go in as "id" and "num" extras.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), OneGoodsDetailActivity.class).putExtra("id", id).putExtra("num", num);
		screen = start(OneGoodsDetailActivity.class, i);
		// The container's first child is the panel for the round's status, so an empty container
		// means the round has not been shown yet.
		await(() -> screen.detailFragment != null && screen.detailFragment.container != null && screen.detailFragment.container.getChildCount() > 0);
		idle();
		return screen.detailFragment.container;
	}

	private int current(int goodsId) throws Exception {
		// The round currently running for the goods, as the server reports it.
		return new JSONArray(get("/client/goods/good?ids=" + goodsId)).getJSONObject(0).getInt("auction_num");
	}

	@Test
	public void anOpenRoundShowsTheRoundWithOneActionPanelAndBidsOnIt() throws Exception {
		int num = current(201);
		// The first visit fills the cache from the server.
		open(201, num); // answered from the server, which the cache keeps
		// The second start adds another controller, and screen now points at this newer activity.
		View panel = open(201, num); // a second visit is answered from the cache and then from the server
		awaitReplies();
		// Even after a second visit, only one action panel sits in the bottom header.
		assertEquals(1, ((ViewGroup) screen.findViewById(R.id.bottom_header)).getChildCount());
		assertEquals("第" + num + "期:无线蓝牙耳机", text(panel, R.id.goodsguess_title));
		screenshot(screen, "guess-one-goods-open");
		View root = screen.getWindow().getDecorView();
		click(root, SELF);
		BidPopupMenu menu = (BidPopupMenu) screen.getSupportFragmentManager().findFragmentByTag("");
		// The wheel has 40 entries, so this goods has the range 1–40, wider than the 30 on the
		// main screen.
		assertEquals(40, ((WheelView) menu.getDialog().findViewById(R.id.double_wheel_1)).getViewAdapter().getItemsCount());
		menu.dismiss();

		logIn("13800000002");
		click(root, BATCH);
		pickMenuItem(4);
		// Tail number 3 over 1–40 gives 3, 13, 23, 33.
		pickMenuItem(3); // 3, 13, 23, 33
		click(panel, R.id.goodsguess_bid_submit);
		idleFor(600);
		// The bid must have been served and the button enabled again before the refresh is
		// checked.
		await(() -> !server.served("goods/bid").isEmpty() && panel.findViewById(R.id.goodsguess_bid_submit).isEnabled());
		idleFor(900);
		// After the bid the round is asked for again as "201-" plus the round number, and the bid
		// panel is detached while the joined state shows.
		await(() -> server.served("goods/good").stream().anyMatch(p -> ("201-" + num).equals(p.get("ids"))) && screen.detailFragment.bidPanel.view.getParent() == null);
		awaitReplies(); // the round asked again after the bid is shown
		assertEquals(View.VISIBLE, panel.findViewById(R.id.goodsguess_joinedView).getVisibility());
		// after the refresh the next pick brings the bid panel back
		click(root, RANDOM);
		pickMenuItem(0);
		// A fresh pick attaches the bid panel again, and the random pick fills it with ten
		// numbers.
		assertNotNull(screen.detailFragment.bidPanel.view.getParent());
		assertEquals(10, grid(panel).size());
	}

	@Test
	public void aRecreatedScreenShowsItsRoundAgain() throws Exception {
		int num = current(201);
		open(201, num);
		// recreate replaces the activity inside the same controller, so get() returns the new
		// screen.
		opened.get(opened.size() - 1).recreate(); // a rotation
		screen = (OneGoodsDetailActivity) opened.get(opened.size() - 1).get();
		// The new screen must build its own panel again before its title is read.
		await(() -> screen.detailFragment != null && screen.detailFragment.container != null && screen.detailFragment.container.getChildCount() > 0);
		awaitReplies();
		assertEquals("第" + num + "期:无线蓝牙耳机", text(screen.detailFragment.container, R.id.goodsguess_title));
	}

	@Test
	public void aClosedRoundCountsDownToTheDrawAndAsksAgainAtZero() throws Exception {
		// closeRound closes the goods' current round and returns its number, which the screen is
		// opened on.
		int num = server.closeRound(202);
		View panel = open(202, num);
		assertEquals("第" + num + "期:智能手机 64G", text(panel, R.id.goodsguess_title));
		// A closed round shows a countdown text to the draw.
		assertFalse(text(panel, R.id.goodsguess_item_timeText).isEmpty());
		AppState.serverTimeOffset = 3600; // the server clock runs an hour ahead of this one
		idleFor(1000);
		// With the server an hour ahead the countdown has passed zero, so the calculating text
		// shows.
		assertEquals("正在计算中", text(panel, R.id.goodsguess_item_timeText));
		int asked = server.served("goods/good").size();
		idleFor(2000);
		await(() -> server.served("goods/good").size() > asked);
		// At zero the screen asks for the round again, in the "202-" plus round form.
		assertEquals("202-" + num, last("goods/good").get("ids"));
	}

	@Test
	public void anAnnouncedRoundShowsWinnersAndBiddersAndOpensTheDrawTabs() throws Exception {
		// Round 1 of goods 201 is fetched directly, giving the winners and bidders the card should
		// show.
		JSONObject round = new JSONArray(get("/client/goods/good?ids=201-1")).getJSONObject(0);
		View card = open(201, 1);
		int winners = round.getJSONArray("winnerUser").length();
		// With no winners the card shows the no-winner text instead of a count.
		assertEquals(winners > 0 ? winners + "位用户中奖" : "很遗憾 , 没人猜中", text(card, R.id.winner_count));
		assertEquals("" + round.getJSONArray("bid_user").length(), text(card, R.id.count));
		ViewGroup avatars = (ViewGroup) ((ViewGroup) card.findViewById(R.id.winner_list_container)).getChildAt(0).findViewById(R.id.bid_avatar_row_container);
		// The first avatar row holds at most four avatars, e.g. 6 winners give 4.
		assertEquals(Math.min(4, winners), avatars.getChildCount());
		screenshot(screen, "guess-one-goods-announced");
		click(card, R.id.detail_button);
		Intent detail = shadowOf(screen).getNextStartedActivity();
		assertEquals(GoodsWinnerProcessActivity.class.getName(), detail.getComponent().getClassName());
		// The draw screen gets the id and period as strings, with tag 0 from the detail button and
		// tag 1 from the avatar row.
		assertEquals("201", detail.getStringExtra("id"));
		assertEquals("1", detail.getStringExtra("period"));
		assertEquals(0, detail.getIntExtra("tag", -1));
		avatars.performClick();
		idle();
		assertEquals(1, shadowOf(screen).getNextStartedActivity().getIntExtra("tag", -1));

		// the main screen's pager asks for other goods meanwhile: this past round stays on screen
		GoodsDetailManager.getInstance().requestGoodsDetailById(202);
		// The request for goods 202 lands in the shared detail cache under its id as a string key.
		await(() -> GoodsDetailManager.getInstance().goodsCache.details.containsKey("202"));
		idle();
		// The bidder count is unchanged, so the other goods' reply did not replace this past
		// round.
		assertEquals("" + round.getJSONArray("bid_user").length(), text(card, R.id.count));
	}
}
