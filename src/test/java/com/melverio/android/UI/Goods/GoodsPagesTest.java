/*
 * Hosts goods fragments one at a time in a plain FragmentActivity and checks what they draw, how
 * they come back after the host is recreated, and that they leave the observer lists when the host
 * is destroyed. show adds a fragment under the tag page and idles the main looper so the
 * transaction has run. root reads the host's decor view, and recreate rebuilds the host and finds
 * the restored fragment by that same tag. Goods data comes from goods 201's live template, parsed
 * into a GoodsItem or through AuctionDetailParser.
 */
package com.melverio.android.UI.Goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.melverio.android.AppTestBase;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Bean.dispatch.ObserverDispatcher;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Model.category.GameType;
import com.melverio.android.Model.entity.AuctionDetailParser;
import com.melverio.android.Model.entity.BaseInfo;
import com.melverio.android.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

/**
 * Goods pages that no screen opens yet, each in a plain host: the guess page with its state and bid views, and the
 * goods bid record grid.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsPagesTest extends AppTestBase {
	/**
	 * Held so that recreate and the lifecycle calls act on the host show built; each call to show
	 * replaces it.
	 */
	private ActivityController<FragmentActivity> host;

	private void show(Fragment fragment) {
		host = Robolectric.buildActivity(FragmentActivity.class).setup();
		// recreate looks the fragment up by the tag page. commit runs later, so the idle that
		// follows is needed before the views exist.
		host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "page").commit();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private View root() {
		return host.get().getWindow().getDecorView();
	}

	/** A rotation: the host and its fragments are made anew from their saved state. */
	private Fragment recreate() {
		// The activity is destroyed and rebuilt from its saved state, and the fragment manager
		// makes the fragment anew, so the returned fragment is a different object.
		host.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		return host.get().getSupportFragmentManager().findFragmentByTag("page");
	}

	private GoodsItem goods(JSONObject tpl) {
		GoodsItem goods = new GoodsItem();
		goods.parseResponse(tpl.toString());
		return goods;
	}

	@Test
	public void aGuessPageShowsTheRoundsBiddersAndItsRange() throws Exception {
		JSONObject good = new JSONArray(get("/client/goods/good?ids=201")).getJSONObject(0);
		JSONObject tpl = good.getJSONObject("tplInfo");
		show(new GuessPagerFragment(false, false, new AuctionDetailParser().parse(tpl), "第" + tpl.getInt("auction_num") + "期"));
		// The title comes straight from the constructor argument, before any reply.
		assertEquals("第" + tpl.getInt("auction_num") + "期", text(root(), R.id.titleText));
		await(() -> root().findViewById(R.id.winnerPanel).getVisibility() == View.VISIBLE); // the round's reply
		assertEquals(View.GONE, root().findViewById(R.id.pendingPanel).getVisibility());
		int bidders = good.getJSONArray("bid_user").length();
		int[] avatars = {R.id.userAvatar0, R.id.userAvatar1, R.id.userAvatar2, R.id.userAvatar3, R.id.userAvatar4};
		// Five avatar slots: slot i shows only when the round has more than i bidders, and the
		// arrow only beyond five. For example, 3 bidders show avatars 0 to 2 and hide avatars 3
		// and 4 and the arrow.
		for (int i = 0; i < avatars.length; i++) assertEquals(i < bidders ? View.VISIBLE : View.GONE, root().findViewById(avatars[i]).getVisibility());
		assertEquals(bidders > 5 ? View.VISIBLE : View.GONE, root().findViewById(R.id.moreUsersArrow).getVisibility());
		// The range text ends at the template's auction_max_num.
		assertEquals("本商品的猜数字范围 1-" + tpl.getInt("auction_max_num"), text(root(), R.id.stateText));
		screenshot(host.get(), "goods_guess_state");
	}

	@Test
	public void aStateViewComesBackWithItsTitleWhenItsScreenIsRecreated() throws Exception {
		JSONObject tpl = new JSONArray(get("/client/goods/good?ids=201")).getJSONObject(0).getJSONObject("tplInfo");
		GoodsStateFragment state = new GoodsStateFragment(false, false, (BaseInfo) new AuctionDetailParser().parse(tpl), "第1期");
		show(state);
		// assertNotSame proves the fragment was rebuilt, so the title below came back through
		// saved state, not through the old object.
		assertNotSame(state, recreate());
		assertEquals("第1期", text(root(), R.id.titleText));
	}

	@Test
	public void aBidViewCountsTheChosenNumbersInItsOwnLabel() throws Exception {
		JSONObject tpl = new JSONArray(get("/client/goods/good?ids=201")).getJSONObject(0).getJSONObject("tplInfo");
		show(new GoodsBidFragment(false, goods(tpl), GameType.GT_Self));
		// A fresh bid view has no chosen numbers, so its own count label reads 0.
		assertEquals("0", text(root(), R.id.count_text));
		screenshot(host.get(), "goods_guess_bid");
	}

	@Test
	public void aBidViewComesBackWithItsGoodsWhenItsScreenIsRecreated() throws Exception {
		JSONObject tpl = new JSONArray(get("/client/goods/good?ids=201")).getJSONObject(0).getJSONObject("tplInfo");
		GoodsItem goods = goods(tpl);
		GoodsBidFragment bid = new GoodsBidFragment(false, goods, GameType.GT_Self);
		show(bid);
		assertNotSame(bid, recreate());
		// Market price and maximum number on the rebuilt view show that it still has the goods.
		assertEquals("" + goods.getMarketPrice(), text(root(), R.id.name_text));
		assertEquals("" + goods.getAuctionMaxNum(), text(root(), R.id.quantity_text));
	}

	@Test
	public void aGuessPageClosedWhileShownLeavesTheGuessBus() {
		// A null detail and an empty title are enough here: only the page's place on the guess bus
		// is checked.
		GuessPagerFragment page = new GuessPagerFragment(false, false, null, "");
		show(page);
		// The page appears on the guess list once it is marked visible, so the hint is set after
		// show.
		page.setUserVisibleHint(true);
		// observersByType is indexed by an ObserverKey's ordinal; the list held here is the live
		// one, so the check after destroy sees the removal.
		List guessObservers = (List) ObserverDispatcher.observersByType.get(ObserverKey.OBSERVER_GUESS.ordinal());
		assertTrue(guessObservers.contains(page));
		// Destroying the host while the page is still visible must also take it off the list.
		host.pause().stop().destroy();
		assertFalse(guessObservers.contains(page));
	}

	@Test
	public void theGoodsBidRecordGridLoadsItsFirstPageWhenShown() throws Exception {
		// A freshly logged-in user has no bid records, which the empty layout check below relies
		// on.
		logIn("13900000031");
		BidRecordGoodsFragment records = new BidRecordGoodsFragment();
		show(records);
		// The grid loads once it is marked visible; its first request asks for page 1 with is_free
		// 0.
		records.setUserVisibleHint(true);
		await(() -> !server.served("user/getmybidlist").isEmpty());
		Map<String, String> asked = server.served("user/getmybidlist").get(0);
		assertEquals("1", asked.get("pn"));
		assertEquals("0", asked.get("is_free"));
		await(() -> root().findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE); // a new user has no records
		// Once the empty reply is drawn, the loading view is hidden.
		assertEquals(View.GONE, root().findViewById(R.id.loading_view).getVisibility());
	}
}
