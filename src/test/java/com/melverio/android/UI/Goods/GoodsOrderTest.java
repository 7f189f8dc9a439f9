/*
 * Drives the order screen that a paid bid opens when the user lacks credit, through payment to the
 * server's confirmation. open logs a user in, reads goods 201's template from the test server, and
 * starts GoodsOrderActivity with eleven chosen numbers and 1000 credit. pay clicks the buy button,
 * a channel and the confirm button in turn, and tip reads the result dialog's text.
 * BillingClient's paid flag decides whether a payment succeeds, and the server's findpayorder
 * requests show the screen polling until server.payOrder marks the order paid.
 */
package com.melverio.android.UI.Goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.billing.standin.BillingClient;
import com.melverio.android.AppTestBase;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Model.api.GoodsType;
import com.melverio.android.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Order and pay: the cart order, the pay dialog, UI.Pay and the billing stand-in, the result codes. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsOrderTest extends AppTestBase {
	/**
	 * open passes these as selectedNumStr alongside bidnum 11, and the cart request must echo them
	 * unchanged as its prices field.
	 */
	private static final String NUMS = "1,2,3,4,5,6,7,8,9,10,11"; // 1100 credit; a new user has 1000

	private GoodsOrderActivity order;
	/**
	 * The round read from the template's auction_num, kept so the title check and myNumbers look
	 * at the round the order was placed in.
	 */
	private int round;

	/**
	 * Every test starts with payments failing, so a test that wants a paid order sets the flag
	 * after open and before pay.
	 */
	@Before
	public void unpaid() {
		BillingClient.setPaid(false);
	}

	/** Opens the order screen as GoodsGuessBidView does when a paid bid lacks credit. */
	private void open() throws Exception {
		logIn("13900000001");
		// The live template is read so the asserted round and title follow whatever round the
		// server is on.
		JSONObject tpl = new JSONArray(get("/client/goods/good?ids=201")).getJSONObject(0).getJSONObject("tplInfo");
		round = tpl.getInt("auction_num");
		GoodsItem goods = new GoodsItem();
		goods.parseResponse(tpl.toString());
		goods.setPayType(GoodsType.pay);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsOrderActivity.class);
		intent.putExtra("bidnum", 11);
		intent.putExtra("credit", 1000.0);
		Bundle bundle = new Bundle();
		bundle.putSerializable("goodsItem", goods);
		bundle.putString("selectedNumStr", NUMS);
		intent.putExtras(bundle);
		// setup takes the screen to resumed; it then asks pay/cartlist once, and awaitReplies lets
		// that reply fill the summary texts before any assertion reads them.
		order = Robolectric.buildActivity(GoodsOrderActivity.class, intent).setup().get();
		await(() -> server.served("pay/cartlist").size() == 1);
		awaitReplies();
	}

	/** Buy → the pay dialog → picks the channel → 确定. */
	private void pay(int channel) {
		order.findViewById(R.id.buyButton).performClick();
		// After buy is clicked the pay dialog is the newest dialog, and its channel and confirm
		// views are looked up inside it, not in the activity.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(channel).performClick();
		dialog.findViewById(R.id.confirmButton).performClick();
		// Runs what the clicks posted to the main looper before the caller starts waiting.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String tip() {
		// dialogView is the result dialog's content; its parent stays null until that dialog is
		// shown, which tells waiting from done.
		return ((TextView) order.dialogView.findViewById(R.id.resultText)).getText().toString();
	}

	private String myNumbers() throws Exception {
		return new JSONObject(get("/client/goods/getBidUser?id=201&num=" + round)).getJSONArray("bid_list").toString();
	}

	@Test
	public void paidOrderPollsUntilTheServerPlacesTheGuesses() throws Exception {
		open();
		assertEquals("第" + round + "期:无线蓝牙耳机", ((TextView) order.findViewById(R.id.periodText)).getText().toString());
		assertEquals("猜11次，需要消耗猜豆1100个\n\n账户猜豆剩余：1000.0个", ((TextView) order.findViewById(R.id.summaryText)).getText().toString());
		assertEquals("还需购买猜豆：100个", ((TextView) order.findViewById(R.id.remainText)).getText().toString());
		assertEquals(NUMS, server.served("pay/cartlist").get(0).get("prices"));
		screenshot(order, "goods_order");

		BillingClient.setPaid(true);
		pay(R.id.pay_wechat);
		await(() -> server.served("pay/findpayorder").size() == 1);
		assertEquals("wechat", BillingClient.getLastChannel());
		// The expected amount for the 100 missing beans is 1. The same orderNo reaches the billing
		// call and the first poll, so the server's payOrder later confirms that very order.
		assertEquals(1, BillingClient.getLastAmount());
		assertEquals(GoodsOrderActivity.orderNo, BillingClient.getLastOrderNo());
		assertEquals(GoodsOrderActivity.orderNo, server.served("pay/findpayorder").get(0).get("order_no"));
		awaitReplies();
		assertTrue(order.dialogView.getParent() == null); // still waiting: the server has not been paid

		// Only polls after payOrder succeed; three seconds of main-looper time let the next
		// scheduled poll run, which is why findpayorder ends at two calls.
		server.payOrder(BillingClient.getLastOrderNo());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		await(() -> order.dialogView.getParent() != null);
		assertEquals("出价成功！", tip());
		assertEquals(2, server.served("pay/findpayorder").size());
		// The server placed all 11 guesses for this user in the round, shown as bid_num 11; the
		// bid list is printed if the check fails.
		assertTrue(myNumbers(), myNumbers().contains("\"bid_num\":11"));
		// The result dialog's right button closes the order screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.dia_common_rbtn).performClick();
		assertTrue(order.isFinishing());
	}

	@Test
	public void unpaidShowsTheFailureTipAndWaitingTheWaitingTipEvenAfterABackKey() throws Exception {
		open();
		pay(R.id.pay_alipay);
		await(() -> order.dialogView.getParent() != null);
		assertEquals("alipay", BillingClient.getLastChannel());
		assertEquals("充值失败\n\n如有疑问请联系客服", tip());
		// Back closes the failure dialog, so the next pay shows a fresh result.
		ShadowDialog.getLatestDialog().onBackPressed();

		// Answer 8000 leaves the payment pending: the waiting tip is shown, its dialog stays up,
		// and findpayorder is never called.
		BillingClient.setAnswer("8000");
		pay(R.id.pay_alipay);
		await(() -> tip().startsWith("等待"));
		assertEquals("等待支付宝确认，请稍候查询\n\n如有疑问请联系客服", tip());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		awaitReplies();
		assertEquals(0, server.served("pay/findpayorder").size());
	}

	@Test
	public void aPaidOrderTheServerCannotPlaceShowsTheBidFailure() throws Exception {
		open();
		BillingClient.setPaid(true);
		pay(R.id.pay_alipay);
		await(() -> server.served("pay/findpayorder").size() == 1);
		awaitReplies(); // the poll's reply schedules the next one
		// The round ends before the order is paid, so the poll that follows payOrder ends in the
		// bid failure tip instead of success.
		server.endRound(201);
		server.payOrder(BillingClient.getLastOrderNo());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		await(() -> order.dialogView.getParent() != null);
		assertEquals("出价失败\n\n如有疑问请联系客服", tip());
	}
}
