package com.melverio.android.UI.Free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;

import com.billing.standin.BillingClient;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.event.EventListener;
import com.melverio.android.Bean.event.EventType;
import com.melverio.android.Model.request.AppConfig;
import com.melverio.android.R;
import com.melverio.android.UI.Common.CustomDialog;
import com.melverio.android.UI.Common.DialogHelper;
import com.melverio.android.UI.Pay.PayCallbackHolder;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Buying ranking attempts: with beans, or paid through UI.Pay and the billing stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeBuyTest extends FreeTestBase {

	/**
	 * Runs after every test: a paid flag left set by one test would carry over into later tests,
	 * including the one that expects an unpaid payment to fail.
	 */
	@After
	public void unpay() {
		BillingClient.setPaid(false);
	}

	private FreeBuyActivity open(String phone) throws Exception {
		// start logs in and waits for the app's config, so the activity is built for a logged-in
		// user with the config already present.
		start(phone);
		FreeBuyActivity a = Robolectric.buildActivity(FreeBuyActivity.class).setup().get();
		awaitReplies(); // no late profile changes the balance shown
		return a;
	}

	/** Picks a package row and opens the pay dialog with the given pay method checked. */
	private void pay(FreeBuyActivity a, int row, int method) {
		ListView list = (ListView) a.findViewById(R.id.freebuy_list);
		// Passes the row as both position and id and uses the visible child at that index, so the
		// row must be laid out on screen.
		list.performItemClick(list.getChildAt(row), row, row);
		a.findViewById(R.id.freebuy_pay).performClick();
		// Runs the posted work so the pay dialog is showing before its text is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(dialogText().contains("选择支付方式"));
		a.paymentDialog.findViewById(method).performClick();
		String before = BillingClient.getLastOrderNo();
		a.paymentDialog.findViewById(R.id.confirmButton).performClick();
		await(() -> !Objects.equals(before, BillingClient.getLastOrderNo()));
	}

	@Test
	public void beansCoverTheFirstPackage() throws Exception {
		FreeBuyActivity a = open("13800000011");
		ListView list = (ListView) a.findViewById(R.id.freebuy_list);
		// The first package is checked by default. With 1000 beans and a cost of 500, the screen
		// deducts beans instead of asking for a pay method.
		assertTrue(((RadioButton) list.getChildAt(0).findViewById(R.id.radio_btn)).isChecked());
		assertEquals("1次抢榜机会", ((RadioButton) list.getChildAt(0).findViewById(R.id.radio_btn)).getText().toString());
		assertEquals("您当前拥有1000.0个猜豆", text(a.getWindow().getDecorView(), R.id.freebuy_balance));
		assertEquals("需要扣除猜豆数：500", text(a.getWindow().getDecorView(), R.id.freebuy_more));
		// Collects the event types posted during the purchase. The listener is removed right after
		// the result dialog appears, so later posts are not counted.
		List<EventType> posted = new ArrayList<>();
		EventListener listener = (type, event) -> posted.add(type);
		EventBus.addListener(EventType.buyFreeNum, listener);

		// With enough beans, the pay button buys directly and no pay dialog opens.
		a.findViewById(R.id.freebuy_pay).performClick();
		awaitTimed(() -> dialogText().contains("购买状态"));
		EventBus.removeListener(listener);
		assertTrue(dialogText(), dialogText().contains("购买状态：购买成功\n\n购买后剩余抢榜次数：1次"));
		// Exactly one buyFreeNum event must be posted for one purchase.
		assertEquals(1, posted.size());
		// The balance reloads asynchronously: 1000 minus 500 leaves 500.
		awaitTimed(() -> text(a.getWindow().getDecorView(), R.id.freebuy_balance).equals("您当前拥有500.0个猜豆"));
		screenshot(a, "free_buy");
	}

	@Test
	public void shortBalancePaysThroughAlipayAndPollsTheOrder() throws Exception {
		FreeBuyActivity a = open("13800000012");
		BillingClient.setPaid(true);
		// This user's balance cannot cover the package in row 2, so the pay dialog opens and a pay
		// method is chosen.
		pay(a, 2, R.id.rb_alipay);
		assertEquals("alipay", BillingClient.getLastChannel());
		assertEquals(25, BillingClient.getLastAmount());
		String no = BillingClient.getLastOrderNo();
		assertEquals(no, FreeBuyActivity.orderNo);
		awaitTimed(() -> dialogText().contains("正在购买"));
		// the server has the order for package 903, pending: the app asks again every 3 s
		assertEquals("0", getAs("/client/pay/findBuyFreeGainNumOrder?order_no=" + no).getString("buy_state"));
		// Seven seconds of main-looper time allow two of the 3 s polls to run. The order is still
		// unpaid, so the dialog stays on the buying state.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7));
		assertTrue(dialogText().contains("正在购买"));
		// Settling the order on the server lets the next poll report success.
		server.payOrder(no);
		awaitTimed(() -> dialogText().contains("购买成功"));
		assertTrue(dialogText().contains("购买抢榜次数成功"));
		// The package bought through row 2 adds 10 attempts to this user's ranking on the server.
		assertEquals(10, getAs("/client/FreeGoods/getRank?date=").getJSONObject("my_rank").getInt("buy_gain_num"));
		awaitTimed(() -> text(a.getWindow().getDecorView(), R.id.freebuy_balance).equals("您当前拥有0.0个猜豆"));
	}

	@Test
	public void unpaidWechatPaymentShowsTheFailure() throws Exception {
		FreeBuyActivity a = open("13800000013");
		// The paid flag is still false, so the payment comes back unpaid and the screen must show
		// its failure.
		pay(a, 1, R.id.rb_wx);
		assertEquals("wechat", BillingClient.getLastChannel());
		assertEquals(2, BillingClient.getLastAmount());
		awaitTimed(() -> dialogText().contains("充值失败"));
		// The server still holds the order as pending, and no attempts were added.
		assertEquals("0", getAs("/client/pay/findBuyFreeGainNumOrder?order_no=" + BillingClient.getLastOrderNo()).getString("buy_state"));
		assertEquals(0, getAs("/client/FreeGoods/getRank?date=").getJSONObject("my_rank").getInt("buy_gain_num"));
	}

	@Test
	public void aBeanBuyTheServerRefusesShowsItsReason() throws Exception {
		FreeBuyActivity a = open("13800000016");
		// spent elsewhere: the screen still counts 1000 beans, the server has none left
		getAs("/client/freeGoods/buyGainMoneyNum?buy_id=901");
		getAs("/client/freeGoods/buyGainMoneyNum?buy_id=901");
		// The screen still believes it has 1000 beans, so it sends the bean purchase and shows the
		// refusal the server returns.
		a.findViewById(R.id.freebuy_pay).performClick();
		awaitTimed(() -> dialogText().contains("购买状态"));
		assertTrue(dialogText(), dialogText().contains("购买状态：猜豆不足\n\n如有疑问请联系客服"));
		// After the refusal, the screen reloads the profile and shows the real, empty balance.
		awaitTimed(() -> text(a.getWindow().getDecorView(), R.id.freebuy_balance).equals("您当前拥有0.0个猜豆"));
	}

	@Test
	public void failedRequestsCloseTheLoadingDialogs() throws Exception {
		FreeBuyActivity a = open("13800000014");
		// baseUrl is static, so after this line every request the app makes fails to connect.
		AppConfig.baseUrl = "http://127.0.0.1:1";
		a.findViewById(R.id.freebuy_pay).performClick();
		// The loading dialog is shown synchronously by the click, before the request has failed.
		assertTrue(DialogHelper.dialogs.get("loading").isShowing());
		await(() -> !DialogHelper.dialogs.get("loading").isShowing());
		assertEquals("数据加载失败", ShadowToast.getTextOfLatestToast());
		// Clears the toast, so the next check sees only the toast raised by the order check.
		ShadowToast.reset();
		// the pay provider answers paid, but the order check cannot reach the server
		CustomDialog submitting = DialogHelper.dialogs.get("loading");
		// Triggers the pay callback through the shared handler, as the pay provider would.
		PayCallbackHolder.handler.sendEmptyMessage(9000);
		shadowOf(Looper.getMainLooper()).idle();
		CustomDialog buying = DialogHelper.dialogs.get("loading");
		assertNotSame(submitting, buying);
		await(() -> !buying.isShowing());
		assertEquals("数据加载失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aResultDialogClosedByBackDoesNotBreakTheNextOne() throws Exception {
		FreeBuyActivity a = open("13800000015");
		a.findViewById(R.id.freebuy_pay).performClick();
		awaitTimed(() -> dialogText().contains("剩余抢榜次数：1次"));
		// Closes the result dialog with back instead of a button. The second purchase must still
		// show its own result, with the count now at 2.
		ShadowDialog.getLatestDialog().onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		a.findViewById(R.id.freebuy_pay).performClick();
		awaitTimed(() -> dialogText().contains("剩余抢榜次数：2次"));
	}
}
