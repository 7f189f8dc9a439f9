/*
 * Checks the goods pager on the main screen against what the test server returns for the same
 * endpoints. It covers the free pager with one page per free goods, the texts of a page, and which
 * goods ids the detail requests ask for as pages change. It also covers the sliding menu's touch
 * mode per page, the paid pager and its panel buttons, how a recreated tab restores its pager, a
 * round closing at zero, and the header panels fading with the menu. Each test starts from
 * openMain. The page helpers read the static pagerAdapter, so they hold for whichever tab built it
 * last.
 */
package com.melverio.android.UI.Main.GoodsGuess;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.melverio.android.R;
import com.melverio.android.Bean.init.ModelProvider;
import com.melverio.android.Bean.net.core.AsyncCallback;
import com.melverio.android.Model.category.GoodsByIdsRequest;
import com.melverio.android.Model.entity.AuctionParser;
import com.melverio.android.Model.entity.Dashboard;
import com.melverio.android.Model.entity.ListParser;
import com.melverio.android.Model.App.AppState;
import com.melverio.android.Model.api.GoodsType;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.event.EventType;
import com.melverio.android.UI.GoodsDeatil.GoodsDetailActivity;
import com.melverio.android.UI.Free.FreeBuyActivity;
import com.melverio.android.UI.Free.FreeDetailActivity;
import com.melverio.android.UI.Goods.AllGoodsActivity;
import com.melverio.android.UI.Main.MainActivity;
import com.melverio.android.UI.Setting.SettingActivity;
import com.melverio.android.UI.Setting.SettingPage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Constructor;
import java.util.List;


/** Jobs 1-3 and the balance button: the goods pager, its pages and its two panels. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsPagerTest extends GuessTestBase {

	@Test
	public void freePagerHasAPageAGoodsAndAsksDetailsAroundThePageOnScreen() throws Exception {
		MainActivity main = openMain();
		JSONArray goods = new JSONObject(get("/client/freeGoods/list")).getJSONArray("goods_list");
		ViewPager pager = pager(main);
		// One page per goods item of the free list.
		assertEquals(goods.length(), pager.getAdapter().getCount());
		JSONObject first = goods.getJSONObject(0), second = goods.getJSONObject(1);
		// The title joins the round number and the goods name as "第N期:name", and the lines below
		// check the position, range and price texts.
		assertEquals("第" + first.getInt("auction_num") + "期:" + first.getString("goods_name"), text(page(), R.id.goodsguess_title));
		// "1/2" is position over page count; the free list has two goods.
		assertEquals("1/2", text(page(), R.id.goodsguess_round_position));
		assertEquals("本商品猜数字范围 1 - " + first.getInt("auction_max_num"), text(page(), R.id.goodsguess_rangeText));
		assertEquals("￥" + first.getInt("market_price"), text(page(), R.id.goodsguess_singlePrice));
		screenshot(main, "guess-free-pager");
		int id1 = first.getInt("goods_id"), id2 = second.getInt("goods_id");
		// The first detail request asks in a single call for the page on screen and its neighbour,
		// giving the exact ids string "id1,id2,id1".
		assertEquals(id1 + "," + id2 + "," + id1, server.served("goods/good").get(0).get("ids"));

		pager.setCurrentItem(1);
		awaitReplies(); // the page on screen is asked again, and answered
		awaitRound();
		// Moving to page 2 asks for its goods again.
		assertEquals("2/2", text(page(), R.id.goodsguess_round_position));
		// the neighbours were asked within 30 s: only the page on screen is asked again
		assertEquals("" + id2, last("goods/good").get("ids"));
		// On a page other than the first the menu swipe is limited to the margin, and back on page
		// 0 it becomes full-screen; the private field is read by reflection.
		assertEquals(SlidingMenu.TOUCHMODE_MARGIN, field(main.getSlidingMenu(), "touchModeAbove"));
		pager.setCurrentItem(0);
		awaitReplies();
		assertEquals("" + id1, last("goods/good").get("ids"));
		assertEquals(SlidingMenu.TOUCHMODE_FULLSCREEN, field(main.getSlidingMenu(), "touchModeAbove"));
	}

	@Test
	public void aGoodsReplyItemWithoutItsDetailIsSkippedAndTheNextStored() throws Exception {
		// A real reply for goods 101 gives the detail key the stored goods must be found under.
		JSONArray reply = new JSONArray(get("/client/goods/good?ids=101"));
		Dashboard goods = (Dashboard) new ListParser(AuctionParser.class).parse(reply).get(0);
		// The new reply puts an item with only goods_id and is_join in front of the real item.
		reply = new JSONArray().put(new JSONObject().put("goods_id", 101).put("is_join", true)).put(reply.get(0));
		// The handler class is reached by reflection, and its constructor is made accessible
		// before use.
		Constructor<?> handler = Class.forName("com.melverio.android.Model.category.GoodsByIdsHandler").getDeclaredConstructor(GoodsByIdsRequest.class);
		handler.setAccessible(true);
		((AsyncCallback) handler.newInstance(new GoodsByIdsRequest(0, "101"))).onResponse(reply.toString());
		idle();
		// The detail-less item is skipped and the real one after it is still stored.
		assertNotNull(ModelProvider.getPageModel().getGoodsById(goods.detail.getKey()));
	}

	@Test
	public void aPaidTabOpenedAsAProfileEventLandsIsRecreatedWithItsPagerAndTheOldScreenLeavesTheBus() throws Exception {
		MainActivity main = openMain();
		GoodsMainFragment tab = new GoodsMainFragment(GoodsType.pay);
		// The event is posted before the tab's view exists, and showing the tab afterwards must
		// not fail.
		EventBus.getInstance().postEvent(EventType.showUserInfo, null); // a profile reply lands before the tab's view is built
		main.showFragment(tab);
		idleFor(1000);
		awaitRound();
		// Page index 1 is what the recreated tab has to restore.
		pager(main).setCurrentItem(1);
		awaitReplies();
		// With the static type cleared, the recreated tab must take its type from its own saved
		// state.
		GoodsMainFragment.goodsType = null; // statics are gone after a process restore
		// recreate swaps a new activity into the same controller, so get() below returns the new
		// one and teardown still destroys it.
		opened.get(opened.size() - 1).recreate(); // a rotation
		MainActivity again = (MainActivity) opened.get(opened.size() - 1).get();
		again.getSlidingMenu().showContent();
		idleFor(1000);
		awaitRound();
		// Position 2 of 4 shows the page picked before recreation was kept, and the value text
		// shows the paid tab's currency.
		assertEquals("2/4", text(page(), R.id.goodsguess_round_position));
		assertTrue(text(page(), R.id.goodsguess_round_valueText).endsWith("猜豆"));
		// Index 2 was never built before, so the restored pager must create it.
		pager(again).setCurrentItem(2); // the restored pager makes a page beyond those it restored
		awaitReplies();
		awaitRound();
		assertEquals("3/4", text(page(), R.id.goodsguess_round_position));
		screenshot(again, "guess-recreated");
		// The destroyed activity must no longer be among the bus listeners for this event type.
		assertFalse(((List<?>) EventBus.listenersByType.get(EventType.changeSlidingMenuTouchModeAbove)).contains(main));
	}

	@Test
	public void theRoundPageShowsItIsClosedAtZeroAsksAgainAndOpensTheGoods() {
		MainActivity main = openMain();
		int asked = server.served("goods/good").size();
		// With the server clock an hour ahead, the round on screen has already ended.
		AppState.serverTimeOffset = 3600; // the server clock runs an hour ahead of this one
		idleFor(1000);
		// At zero the page shows that the round is closed.
		assertEquals("本期已截止", text(page(), R.id.goodsguess_round_messageText));
		idleFor(5000);
		// Some time after closing, the page asks for its goods again, and the request ids are just
		// the current goods id.
		await(() -> server.served("goods/good").size() > asked);
		assertEquals("" + GoodsMainFragment.pagerAdapter.getCurrentGoods().getGoodsId(), last("goods/good").get("ids"));
		// A tap on the title opens the detail screen with the goods id as its "id" extra.
		click(page(), R.id.goodsguess_title);
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(GoodsMainFragment.pagerAdapter.getCurrentGoods().getGoodsId(), detail.getIntExtra("id", 0));
	}

	@Test
	public void panelsFadeOutWithTheMenuAndBackWhenItCloses() {
		MainActivity main = openMain();
		android.view.View top = main.findViewById(R.id.top_header), bottom = main.findViewById(R.id.bottom_header);
		// The panels start fully opaque, drop to 0 while the menu shows, and return to 1 once it
		// closes; 0.01 allows for float rounding.
		assertEquals(1f, ((android.view.ViewGroup) top).getChildAt(0).getAlpha(), 0.01);
		main.getSlidingMenu().showMenu();
		idleFor(1000);
		assertEquals(0f, ((android.view.ViewGroup) top).getChildAt(0).getAlpha(), 0.01);
		assertEquals(0f, ((android.view.ViewGroup) bottom).getChildAt(0).getAlpha(), 0.01);
		main.getSlidingMenu().showContent();
		idleFor(1000);
		assertEquals(1f, ((android.view.ViewGroup) bottom).getChildAt(0).getAlpha(), 0.01);
	}

	@Test
	public void freeTipAndBalanceOpenTheFreeScreensAndToggleTheMenu() {
		MainActivity main = openMain();
		// The free tip opens the free rule screen, and the balance button opens the free buy
		// screen.
		click(main.getWindow().getDecorView(), TIP_FREE);
		assertEquals(FreeDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		click(main.getWindow().getDecorView(), BALANCE);
		assertEquals(FreeBuyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// The menu toggle opens the sliding menu; after the animation has had time, isMenuShowing
		// is true.
		click(main.getWindow().getDecorView(), TIP_MENU);
		idleFor(1000);
		assertTrue(main.getSlidingMenu().isMenuShowing());
	}

	@Test
	public void paidPagerListsPaidGoodsByPriceAndItsPanelsOpenAllGoodsAndBuy() throws Exception {
		MainActivity main = openMain();
		main.showFragment(new GoodsMainFragment(GoodsType.pay));
		idleFor(1000);
		// The list is fetched with the same parameters the paid pager sends, so its order is the
		// order of the pages.
		JSONArray goods = new JSONObject(get("/client/cateGoods/cateGoods?cate=0&order=2&isDesc=0")).getJSONArray("cate_goods_ls");
		await(() -> pager(main).getAdapter() != null && pager(main).getAdapter().getCount() == goods.length());
		awaitRound();
		// The pager's own request asked for category 0.
		assertEquals("0", last("categoods/categoods").get("cate"));
		JSONObject cheapest = goods.getJSONObject(0);
		assertEquals("第" + cheapest.getInt("auction_num") + "期:" + cheapest.getString("goods_name"), text(page(), R.id.goodsguess_title));
		// The value text appends "00" to auction_max_num, e.g. a maximum of 30 reads "价值 3000 猜豆".
		assertEquals("价值 " + cheapest.getInt("auction_max_num") + "00 猜豆", text(page(), R.id.goodsguess_round_valueText));
		click(main.getWindow().getDecorView(), TIP_ALL);
		assertEquals(AllGoodsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// On the paid tab the balance button opens the settings screen on its buy page, not the
		// free buy screen.
		click(main.getWindow().getDecorView(), BALANCE);
		Intent buy = shadowOf(main).getNextStartedActivity();
		assertEquals(SettingActivity.class.getName(), buy.getComponent().getClassName());
		assertEquals(SettingPage.BuyFragment, buy.getSerializableExtra("settingEnum"));
	}
}
