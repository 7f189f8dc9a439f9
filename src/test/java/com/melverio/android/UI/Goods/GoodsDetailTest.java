/*
 * Tests the goods detail screen as the round page opens it. goodsOf parses a goods/good reply into
 * the GoodsItem the main pager builds. open starts the detail through Navigator from a plain host
 * activity and builds the activity from the intent that results. webPage decodes what the
 * description tab loaded. One test walks the bidders tab into one bidder's guesses, the
 * past-rounds grid into an older round, and the description; the other recreates the activity and
 * checks that the three tabs fill again.
 */
package com.melverio.android.UI.Goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.melverio.android.AppTestBase;
import com.melverio.android.Bean.auction.AuctionDetail;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.R;
import com.melverio.android.UI.GoodsDeatil.GoodsDetailActivity;
import com.melverio.android.UI.Main.GoodsGuess.OneGoodsDetailActivity;
import com.melverio.android.UI.period.Navigator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;

/** Goods detail: title and three tabs (the round's bidders, past rounds, the description); one bidder's guesses. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsDetailTest extends AppTestBase {

	/** The round page's goods, filled from goods/good as the main pager fills it. */
	private static GoodsItem goodsOf(JSONObject good) throws Exception {
		AuctionDetail detail = new AuctionDetail();
		// Parses the raw JSON as if it were a server reply; the item's round number is read from
		// this detail later on.
		detail.parseResponse(good.toString());
		GoodsItem goods = new GoodsItem();
		goods.setDetail(detail);
		return goods;
	}

	/** Opens the goods detail from the round page. */
	private static ActivityController<GoodsDetailActivity> open(GoodsItem goods) {
		// A plain host activity gives Navigator a context to start from. Its next started intent
		// carries the goods.
		Activity roundPage = Robolectric.buildActivity(Activity.class).setup().get();
		Navigator.openGoodsDetail(roundPage, 201, goods.getAuctionNum(), goods);
		Intent intent = shadowOf(roundPage).getNextStartedActivity();
		return Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup();
	}

	/** The page the description tab's web view was given (loadData takes it in base64). */
	private static String webPage(GoodsDetailActivity page) {
		WebView web = page.findViewById(R.id.goods_detail_web_view);
		// The shadow records the data string passed to loadData, which is decoded from base64 and
		// read as UTF-8.
		return new String(Base64.decode(shadowOf(web).getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
	}

	@Test
	public void titleBiddersPastRoundsAndDescription() throws Exception {
		// The goods as the server describes it, used as the reference for everything the screen
		// shows.
		JSONObject good = new JSONArray(get("/client/goods/good?ids=201")).getJSONObject(0);
		GoodsItem goods = goodsOf(good);
		int round = goods.getAuctionNum();
		GoodsDetailActivity page = open(goods).get();
		assertEquals("第" + round + "期:无线蓝牙耳机", ((TextView) page.findViewById(R.id.goods_detail_title)).getText().toString());

		// 猜数字用户: the round's bidders, page 1 of 20
		ListView bidders = page.findViewById(R.id.custom_frame_view_content_listview);
		int count = good.getJSONArray("bid_user").length();
		// The adapter holds one item per bid_user plus two non-data items, with the first bidder
		// at position 1.
		await(() -> bidders.getVisibility() == View.VISIBLE && bidders.getAdapter().getCount() == count + 2);
		// The first request asks for page 1.
		assertEquals("1", server.served("goods/getbiduser").get(0).get("pn"));
		View row = bidders.getAdapter().getView(1, null, bidders);
		String name = ((TextView) row.findViewById(R.id.bid_user_name)).getText().toString();
		assertTrue(((TextView) row.findViewById(R.id.bid_user_count)).getText().toString().matches("猜了\\d+次"));
		screenshot(page, "goods_detail_bidders");
		// Tapping the first bidder opens the record of that bidder's guesses.
		shadowOf(bidders).performItemClick(1);
		Intent record = shadowOf(page).getNextStartedActivity();
		assertEquals(BidRecordDetailActivity.class.getName(), record.getComponent().getClassName());

		// that bidder's guessed numbers
		BidRecordDetailActivity guesses = Robolectric.buildActivity(BidRecordDetailActivity.class, record).setup().get();
		ListView rows = guesses.findViewById(R.id.record_list);
		await(() -> rows.getAdapter().getCount() > 0);
		View first = rows.getAdapter().getView(0, null, rows);
		// The record's first row must show the same name as the bidder that was tapped.
		assertEquals(name, ((TextView) first.findViewById(0x7f050094)).getText().toString());
		GridView numbers = first.findViewById(R.id.guessed_goods_grid);
		assertTrue(numbers.getAdapter().getCount() > 0);
		screenshot(guesses, "goods_bid_record_detail");

		// 往期记录: newest round down to 1; a tap opens that round
		((ViewPager) page.findViewById(R.id.goods_detail_view_pager)).setCurrentItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		// The grid is child 1 of the pull-to-refresh wrapper.
		GridView periods = (GridView) ((PullToRefreshGridView) page.findViewById(R.id.goods_detail_periods_list)).getChildAt(1);
		// One cell per round, from the newest down to round 1, so the last cell is round 1.
		assertEquals(round, periods.getAdapter().getCount());
		View cell = periods.getAdapter().getView(round - 1, null, periods);
		assertEquals("第1期", ((TextView) cell.findViewById(R.id.goodsdetail_period_item_text)).getText().toString());
		// Tapping the last cell opens that round, passing goods id 201 and round 1.
		shadowOf((AdapterView) periods).performItemClick(round - 1);
		Intent past = shadowOf(page).getNextStartedActivity();
		assertEquals(OneGoodsDetailActivity.class.getName(), past.getComponent().getClassName());
		assertEquals(201, past.getIntExtra("id", 0));
		assertEquals(1, past.getIntExtra("num", 0));

		// 商品详情
		assertTrue(webPage(page).contains(good.getJSONObject("tplInfo").getString("content")));
	}

	@Test
	public void aRecreatedDetailShowsItsThreeTabsAgain() throws Exception {
		JSONObject good = new JSONArray(get("/client/goods/good?ids=201")).getJSONObject(0);
		GoodsItem goods = goodsOf(good);
		ActivityController<GoodsDetailActivity> detail = open(goods);
		// The activity is recreated only after every reply is in, so the new instance has to load
		// all three tabs itself.
		awaitReplies();
		detail.recreate(); // a rotation
		GoodsDetailActivity page = detail.get();
		ListView bidders = page.findViewById(R.id.custom_frame_view_content_listview);
		int count = good.getJSONArray("bid_user").length();
		await(() -> bidders.getVisibility() == View.VISIBLE && bidders.getAdapter().getCount() == count + 2);
		GridView periods = (GridView) ((PullToRefreshGridView) page.findViewById(R.id.goods_detail_periods_list)).getChildAt(1);
		// After recreation, the past-rounds grid again has one cell per round.
		assertEquals(goods.getAuctionNum(), periods.getAdapter().getCount());
		assertTrue(webPage(page).contains(good.getJSONObject("tplInfo").getString("content")));
		screenshot(page, "goods_detail_recreated");
	}
}
