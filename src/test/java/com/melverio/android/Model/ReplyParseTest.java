/*
 * Robolectric tests that feed literal reply strings to the app's parsers and models and then check
 * the parsed fields. They cover the reply envelope and server-time offset, page-by-page joining in
 * AuctionRecord, nested goods details, selection limits, and replies that are not JSON or are
 * missing fields. addPage builds a page reply the way the goods handler receives it and passes it
 * through ListParser and PageInfoParser.
 */
package com.melverio.android.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melverio.android.Bean.auction.ActivityConfig;
import com.melverio.android.Bean.auction.AuctionDetail;
import com.melverio.android.Bean.auction.AuctionDetailListBean;
import com.melverio.android.Bean.auction.ContentInfo;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Bean.auction.SlideGainInfo;
import com.melverio.android.Bean.auction.TitleInfo;
import com.melverio.android.Bean.auction.WinnerUser;
import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Model.App.AppState;
import com.melverio.android.Model.api2.SelectionManager;
import com.melverio.android.Model.entity.AuctionExtraParser;
import com.melverio.android.Model.entity.AuctionRecord;
import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.entity.Period;
import com.melverio.android.Model.entity.ListParser;
import com.melverio.android.Model.entity.PageInfoParser;
import com.melverio.android.Model.entity.UpdateInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Server replies parsed by the app's own parsers and models. */
@RunWith(RobolectricTestRunner.class)
public class ReplyParseTest {

	@Test
	public void theEnvelopeTellsSuccessFromError() {
		ApiResponse ok = new ApiResponse();
		// The server time is set one hour ahead of the device, in seconds, so the stored offset
		// should come out close to 3600.
		long serverTime = System.currentTimeMillis() / 1000 + 3600;
		ok.parseResponse("{\"result\":\"ok\",\"code\":0,\"msg\":\"\",\"\":" + serverTime + "}");
		new TitleInfo().parseResponse("{\"\":2,\"title\":\"notice\"}"); // an item's "" is its id, not the server time
		// A margin of 5 seconds covers time that passes during the test. The check also shows that
		// parsing TitleInfo left the offset alone.
		assertEquals(3600, AppState.serverTimeOffset, 5);
		ApiResponse error = new ApiResponse();
		error.parseResponse("{\"result\":\"error\",\"code\":603,\"msg\":\"not enough\"}");

		assertTrue(ok.isSuccess());
		assertFalse(error.isSuccess());
		assertEquals(603, error.code);
		assertEquals("not enough", error.getMessage());
	}

	/** As GoodsListHandler and the goods model join them: a page's pageInfo keys it in the record. */
	private static void addPage(AuctionRecord record, int page, int last, String... ids) throws Exception {
		StringBuilder goods = new StringBuilder();
		for (String id : ids)
			goods.append(goods.length() == 0 ? "" : ",").append("{\"goods_id\":\"").append(id).append("\",\"auction_num\":\"1\"}");
		// pageInfo marks this reply as page number page out of last. For example, addPage(record,
		// 2, 2, "13") gives current 2 and last 2.
		JSONObject reply = new JSONObject("{\"cate_goods_ls\":[" + goods + "],\"pageInfo\":{\"total\":\"3\",\"last\":\"" + last
				+ "\",\"per_page\":\"2\",\"current\":\"" + page + "\",\"prev\":\"\",\"next\":\"\"}}");
		List items = new ListParser(AuctionExtraParser.class).parse(reply.optJSONArray("cate_goods_ls"));
		record.addPage(items, (CountInfo) new PageInfoParser().parse(reply.optJSONObject("pageInfo")));
	}

	@Test
	public void aSecondPageAddsToTheFirstAndTheLastPageEndsMore() throws Exception {
		AuctionRecord record = new AuctionRecord();
		// Page 1 out of 2 leaves a page to fetch, so hasMore is true.
		addPage(record, 1, 2, "11", "12");
		assertTrue(record.hasMore());

		// Page 2 is the last page. It adds one item for a total of three, raises maxPage to 2, and
		// ends hasMore.
		addPage(record, 2, 2, "13");
		List items = record.getItems();
		assertEquals(3, items.size());
		assertEquals("13", ((Period) items.get(2)).goodsId);
		assertEquals(2, record.maxPage);
		assertFalse(record.hasMore());
	}

	@Test
	public void aGoodsDetailCarriesItsNestedWinners() {
		AuctionDetailListBean bean = new AuctionDetailListBean();
		// The detail reply nests one winner and two bid users in separate arrays. All of them
		// should be parsed into the detail's lists.
		bean.parseResponse("[{\"goods_id\":7,\"auction_num\":3,\"tplInfo\":{\"goods_name\":\"Tea\",\"pics\":[\"p.png\"]},"
				+ "\"winnerUser\":[{\"uid\":5,\"nickname\":\"Lin\",\"bid_num\":12}],\"bid_user\":[{\"uid\":5,\"pic\":\"a.png\"},{\"uid\":6,\"pic\":\"b.png\"}]}]");

		AuctionDetail detail = (AuctionDetail) bean.getDetails().get(0);
		assertEquals(7, detail.goodsId);
		assertEquals(3, detail.auctionNum);
		assertEquals("Lin", ((WinnerUser) detail.winners.get(0)).nickname);
		assertEquals(12, ((WinnerUser) detail.winners.get(0)).bidNum);
		assertEquals(2, detail.bidUsers.size());
	}

	@Test
	public void aGoodsDetailWithoutPicturesParsesAndKeepsTheListPicture() {
		AuctionDetailListBean bean = new AuctionDetailListBean();
		// tplInfo has a name but no pics array, and parsing must still succeed.
		bean.parseResponse("[{\"goods_id\":7,\"auction_num\":3,\"tplInfo\":{\"goods_name\":\"Tea\",\"auction_max_num\":30}}]");
		GoodsItem goods = new GoodsItem();
		goods.parseResponse("{\"goods_id\":7,\"auction_num\":3,\"pic\":\"p.png\"}");

		// Joining the detail takes the name from tplInfo and keeps the picture that came from the
		// list.
		goods.setDetail((AuctionDetail) bean.getDetails().get(0));
		assertEquals("Tea", goods.getGoodsName());
		assertEquals("p.png", goods.getPic());
	}

	@Test
	public void aSelectionResetForGoodsWithFewerNumbersPicksOnlyAmongThem() {
		GoodsItem goods = new GoodsItem();
		SelectionManager selection = new SelectionManager();
		// Resetting first for 30 numbers and then for 20 checks that the second reset replaces the
		// first range instead of keeping it.
		goods.parseResponse("{\"auction_max_num\":30}");
		selection.reset(goods);
		goods.parseResponse("{\"auction_max_num\":20}");
		selection.reset(goods);

		// Asking for 30 random picks when only 20 numbers exist yields all 20 and no more.
		selection.selectRandom(30);
		assertEquals(20, selection.selectedIds.size());
	}

	@Test
	public void anUpdateReplyThatIsNotJsonOffersNoUpdate() {
		UpdateInfo info = new UpdateInfo();
		// An HTML body is not JSON, and it must leave both update flags false rather than throw.
		info.parseResponse("<html>busy</html>");
		assertFalse(info.isUpdatable());
		assertFalse(info.isForceUpdate());
	}

	@Test
	public void aFreeRuleReplyWithoutItsPeriodParses() {
		ActivityConfig config = new ActivityConfig();
		// An error envelope carries no period fields, so the message is kept and the begin time
		// stays null.
		config.parseResponse("{\"result\":\"error\",\"code\":500,\"msg\":\"busy\"}");
		assertEquals("busy", config.getMessage());
		assertNull(config.getBeginTime());
	}

	@Test
	public void aSuccessfulReplyWithoutItsContentParses() {
		SlideGainInfo gain = new SlideGainInfo();
		gain.parseResponse("{\"result\":\"ok\",\"code\":0,\"msg\":\"\"}");
		// A missing daily sum reads as "0" and missing content reads as null.
		assertEquals("0", gain.getSlideGainSumToday());
		ContentInfo notice = new ContentInfo();
		notice.parseResponse("{\"result\":\"ok\",\"code\":0,\"msg\":\"\"}");
		assertNull(notice.getContent());
	}
}
