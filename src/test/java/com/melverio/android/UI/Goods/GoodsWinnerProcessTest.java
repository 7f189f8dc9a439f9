/*
 * Opens the draw-process screen the way the app does, through Navigator.openWinnerProcess from a
 * plain activity, and checks both of its tabs against the test server's data for a finished round.
 * The tag picks the tab: 0 opens the process page and 1 the winners list. Expected texts are built
 * from the same good?ids=goods-round reply the screen reads, so they follow whatever lottery
 * results and winners the server produced. controller keeps the last screen opened so a test can
 * drive its lifecycle.
 */
package com.melverio.android.UI.Goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melverio.android.AppTestBase;
import com.melverio.android.Bean.dispatch.ObserverDispatcher;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.R;
import com.melverio.android.UI.period.Navigator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The draw process: lottery numbers, range, formula, winning number, "%", feedback; the winners tab. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsWinnerProcessTest extends AppTestBase {
	private ActivityController<GoodsWinnerProcessActivity> controller;

	/**
	 * Goods 201 unless a test needs other goods.
	 */
	private GoodsWinnerProcessActivity open(int round, int tag) {
		return open(201, round, tag);
	}

	private GoodsWinnerProcessActivity open(int goods, int round, int tag) {
		// openWinnerProcess only starts an activity. The intent it sent is taken from the caller's
		// shadow and builds the real screen, so its extras are the ones the app passes.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		Navigator.openWinnerProcess(from, String.valueOf(goods), String.valueOf(round), tag);
		controller = Robolectric.buildActivity(GoodsWinnerProcessActivity.class, shadowOf(from).getNextStartedActivity()).setup();
		return controller.get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String dialogText() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Title and result text are joined by a bar so one startsWith can check both.
		return ((TextView) d.findViewById(R.id.dia_common_title)).getText() + "|" + ((TextView) d.findViewById(R.id.resultText)).getText();
	}

	@Test
	public void processShowsTheDrawExplainsPercentAndTakesOneFeedback() throws Exception {
		// ids=201-1 asks for round 1 of goods 201, the round the page opens below.
		JSONObject drawn = new JSONArray(get("/client/goods/good?ids=201-1")).getJSONObject(0);
		JSONObject lot = drawn.getJSONObject("computing_info");
		String oldR = lot.getJSONObject("ssc_data").getString("result"), newR = lot.getJSONObject("new_ssc_data").getString("result");
		GoodsWinnerProcessActivity page = open(1, 0);
		// The progress container hides once the round's reply is drawn.
		await(() -> page.findViewById(R.id.progressContainer).getVisibility() == View.GONE);
		assertEquals("第" + lot.getJSONObject("ssc_data").getString("period") + "期老时时彩 = " + oldR + "\n第"
				+ lot.getJSONObject("new_ssc_data").getString("period") + "期新时时彩 = " + newR, text(page, R.id.oldLottery));
		assertEquals("彩票开奖结果 = " + oldR + newR, text(page, R.id.lotteryResult));
		assertEquals("最大猜数字范围 = 40", text(page, R.id.maxNumberRange));
		// The formula lists, one per line, the two lottery results run together, the range 40 and
		// 1.
		assertEquals(oldR + newR + "\n40\n1", text(page, R.id.checkFormula));
		assertEquals(lot.getString("winnersPrice"), text(page, R.id.winningNumber));
		screenshot(page, "goods_process");

		page.findViewById(R.id.lastWinnerMod).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The % link opens a common dialog that explains the remainder operation; the dialog's
		// text is printed if the check fails.
		assertTrue(dialogText(), dialogText().startsWith("什么是%运算|%是取余数运算"));
		ShadowDialog.getLatestDialog().findViewById(R.id.dia_common_rbtn).performClick();

		// The middle feedback button sends common/isclearrule with type 2, and after one answer
		// all three buttons are disabled, so feedback is taken once.
		page.findViewById(R.id.switchFeedbackBtn1).performClick();
		awaitReplies(); // till then the newest dialog is the closed one, whose text went with "了解"
		assertTrue(dialogText(), dialogText().startsWith("提交成功|"));
		assertEquals("2", server.served("common/isclearrule").get(0).get("type"));
		for (int id : new int[]{R.id.switchFeedbackBtn0, R.id.switchFeedbackBtn1, R.id.switchFeedbackBtn2}) assertFalse(page.findViewById(id).isEnabled());
	}

	@Test
	public void winnersTabListsWinnersWithTheirOdds() throws Exception {
		JSONArray winners = new JSONArray(get("/client/goods/good?ids=201-1")).getJSONObject(0).getJSONArray("winnerUser");
		GoodsWinnerProcessActivity page = open(1, 1);
		// Tag 1 opens the pager straight on its second page.
		assertEquals(1, ((ViewPager) page.findViewById(R.id.period_view_pager)).getCurrentItem());
		ListView list = page.findViewById(R.id.winner_list);
		// The adapter holds two rows besides the winners, and row 1 is the first winner; a count
		// of winners plus 2 shows the reply is in.
		await(() -> list.getAdapter().getCount() == winners.length() + 2);
		View row = list.getAdapter().getView(1, null, list);
		JSONObject first = winners.getJSONObject(0);
		assertEquals(first.getString("nickname"), ((TextView) row.findViewById(R.id.goods_winner_name)).getText().toString());
		assertEquals(first.getInt("bid_num") + "次", ((TextView) row.findViewById(R.id.goods_winner_count)).getText().toString());
		// The odds text is a decimal number with the percent suffix; its value is not checked.
		assertTrue(((TextView) row.findViewById(R.id.goods_winner_odds)).getText().toString().matches("[\\d.]+%几率猜中"));
		assertEquals(View.GONE, page.findViewById(R.id.empty).getVisibility());
		screenshot(page, "goods_winners");
	}

	@Test
	public void winnersTabSaysWhenNobodyWon() throws Exception {
		// round stays 0 until a finished round with no winners turns up. Each pass reads the
		// current round, ends it, then looks up its winners, for up to ten passes.
		int round = 0;
		for (int i = 0; i < 10 && round == 0; i++) { // bots guess a few of 50 numbers: most rounds have no winner
			int cur = new JSONArray(get("/client/goods/good?ids=203")).getJSONObject(0).getInt("auction_num");
			server.endRound(203);
			if (new JSONArray(get("/client/goods/good?ids=203-" + cur)).getJSONObject(0).getJSONArray("winnerUser").length() == 0) round = cur;
		}
		GoodsWinnerProcessActivity page = open(203, round, 1);
		await(() -> page.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
		assertEquals("本期商品无中奖用户", text(page, R.id.empty_text));
	}

	@Test
	public void aPageClosedWhileShownLeavesTheGoodsBus() throws Exception {
		List goodsObservers = (List) ObserverDispatcher.observersByType.get(ObserverKey.OBSERVER_GOODS.ordinal());
		for (int tag : new int[]{0, 1}) { // the process page, then the winners page
			GoodsWinnerProcessActivity page = open(1, tag);
			// fragments holds one page per tab, and the page for the opened tag is the one found
			// on the goods bus.
			Object shown = ((List) field(page, "fragments")).get(tag);
			assertTrue(goodsObservers.contains(shown));
			// Replies are let in first, so the destroy happens with no request still pending.
			awaitReplies();
			controller.pause().stop().destroy();
			assertFalse(goodsObservers.contains(shown));
		}
	}
}
