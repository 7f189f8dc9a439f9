/*
 * Exercises the address book, the winning-record list and a prize's detail screen against the test
 * server, using SettingPagesTest's helpers to open pages, click and find text. Server state is
 * prepared through call: a prize is won by paying for every number of a round and drawing it, and
 * a race reward by ending the race. Screens are then built one by one from the intents the
 * previous screen started. Results of screens started for a result are handed back with
 * receiveResult, and each flow ends by checking the server state the screens should have changed.
 */
package com.melverio.android.UI.Setting;

import static com.melverio.android.UI.Setting.SettingPagesTest.click;
import static com.melverio.android.UI.Setting.SettingPagesTest.page;
import static com.melverio.android.UI.Setting.SettingPagesTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.melverio.android.AppTestBase;
import com.melverio.android.R;
import com.melverio.android.UI.Common.DialogHelper;
import com.melverio.android.UI.Setting.SubPage.EditAddressActivity;
import com.melverio.android.UI.Setting.SubPage.SetOrderAddressActivity;
import com.melverio.android.UI.Setting.SubPage.WinningOperationActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Addresses, winning records, a prize's address and its exchange for coins. */
public class AddressAndPrizeTest extends AppTestBase {

	/**
	 * Delegates to SettingPagesTest.call, passing this test and the server's base URL.
	 */
	private String call(String path) throws Exception {
		return SettingPagesTest.call(this, server.baseUrl(), path);
	}

	/**
	 * Encodes the Chinese names and regions as UTF-8 so they survive the query string.
	 */
	private static String enc(String s) {
		return URLEncoder.encode(s, StandardCharsets.UTF_8);
	}

	/**
	 * Saves one address directly on the server, so the screens find an existing one.
	 */
	private void saveAddressOnServer(String name) throws Exception {
		call("/client/user/address?real_name=" + enc(name) + "&cell_phone=13900000000&province=" + enc("浙江省")
				+ "&city=" + enc("杭州市") + "&district=" + enc("西湖区") + "&address=" + enc("文三路1号"));
	}

	/** Guesses every number of goods 204's round (paying the shortfall) and draws it: the user wins. */
	private void winPrize() throws Exception {
		// Builds the list 1,2,…,30, every number of the round. Paying that order server-side and
		// ending the round leaves only this user's numbers to draw from.
		StringBuilder all = new StringBuilder("1");
		for (int n = 2; n <= 30; n++) all.append(',').append(n);
		server.payOrder(new JSONObject(call("/client/pay/bidOrder?goods_id=204&prices=" + all)).getString("order_no"));
		server.endRound(204);
	}

	/**
	 * Builds, creates, starts and resumes the activity with the given intent, usually one taken
	 * from a shadow.
	 */
	private static <T extends Activity> T start(Class<T> c, Intent intent) {
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	/** Fills the address form (its region through the wheel dialog) of a screen. */
	private static void fillForm(Activity a, String name) {
		((EditText) a.findViewById(R.id.address_name_edit)).setText(name);
		((EditText) a.findViewById(R.id.address_phone_edit)).setText("13900000001");
		((EditText) a.findViewById(R.id.address_detail_edit)).setText("文三路2号");
		// The region field opens a wheel dialog, and its select button takes the wheel's current
		// choice, so the region must no longer be empty.
		click(a.findViewById(R.id.address_region_text));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.select));
		assertFalse(text(a.getWindow().getDecorView(), R.id.address_region_text).isEmpty());
	}

	private static View dialogView() {
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	@Test
	public void addressesAreAddedEditedAndDeletedAndTheListReloadsOnReturn() throws Exception {
		logIn("13800000021");
		ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("settingEnum", SettingPage.AddressFragment)).setup();
		View root = page(settings.get()).getView();
		// A new user's address page shows the no-address text first.
		awaitTimed(() -> shows(root, "您还没有添加过地址"));

		click(root.findViewById(R.id.setting_address_edit));
		EditAddressActivity add = start(EditAddressActivity.class, shadowOf(settings.get()).getNextStartedActivity());
		assertEquals("添加收货地址", text(add.getWindow().getDecorView(), R.id.edit_address_title));
		// An empty form is stopped on the client with a toast and sends nothing. A too-short phone
		// passes that check, but the server refuses it and the screen stays open.
		click(add.findViewById(R.id.edit_address_save));
		assertEquals("请填写完整的收货人、手机号、地区和地址", ShadowToast.getTextOfLatestToast());
		fillForm(add, "李四");
		((EditText) add.findViewById(R.id.address_phone_edit)).setText("12");
		click(add.findViewById(R.id.edit_address_save));
		awaitTimed(() -> "请填写完整的收货人、手机号和地址".equals(ShadowToast.getTextOfLatestToast())); // the server's refusal
		assertFalse(add.isFinishing());
		((EditText) add.findViewById(R.id.address_phone_edit)).setText("13900000001");
		click(add.findViewById(R.id.edit_address_save));
		awaitTimed(add::isFinishing);
		// A valid save finishes the screen, and the server then holds the address.
		assertTrue(call("/client/user/getAddress").contains("李四"));

		// Pausing and resuming reloads the list, which must now show the saved name.
		settings.pause().resume();
		ListView list = (ListView) root.findViewById(R.id.loadinglist_content);
		awaitTimed(() -> shows(list, "李四"));
		list.performItemClick(list.getChildAt(1), 1, 0);
		// The intent is kept so a second edit screen for the same address can be opened below.
		Intent editIntent = shadowOf(settings.get()).getNextStartedActivity();
		EditAddressActivity edit = start(EditAddressActivity.class, editIntent);
		// Opened from the list, the screen is in edit mode with the stored phone filled in.
		// Changing only the name must keep the rest of the stored address.
		assertEquals("编辑收货地址", text(edit.getWindow().getDecorView(), R.id.edit_address_title));
		assertEquals("13900000001", text(edit.getWindow().getDecorView(), R.id.address_phone_edit));
		((EditText) edit.findViewById(R.id.address_name_edit)).setText("王五");
		click(edit.findViewById(R.id.edit_address_save));
		awaitTimed(edit::isFinishing);
		JSONObject saved = new JSONObject(call("/client/user/getAddress")).getJSONArray("address_ls").getJSONObject(0);
		assertEquals("王五", saved.getString("real_name"));
		assertEquals("文三路2号", saved.getString("address"));

		// Deleting asks for confirmation, and the right button confirms. The screen must then
		// finish, the server must hold no address, and the reloaded list must be empty again.
		EditAddressActivity del = start(EditAddressActivity.class, editIntent);
		click(del.findViewById(R.id.edit_address_delete));
		assertTrue(shows(dialogView(), "确定删除该收货地址吗？"));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.dia_common_rbtn));
		awaitTimed(del::isFinishing);
		assertEquals(0, new JSONObject(call("/client/user/getAddress")).getJSONArray("address_ls").length());
		settings.pause().resume();
		awaitTimed(() -> shows(root, "您还没有添加过地址"));
	}

	@Test
	public void leavingTheAddressesBeforeTheirEmptyListShowsIsSafe() throws Exception {
		logIn("13800000027");
		ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("settingEnum", SettingPage.AddressFragment)).setup();
		View root = page(settings.get()).getView();
		// Waits until the address request has been served and answered. The activity is then
		// destroyed before the delayed 300 ms display runs, and advancing the clock must still run
		// that display and set the empty text.
		await(() -> !server.served("user/getaddress").isEmpty());
		awaitReplies(); // the empty list is in; it shows 300 ms later
		settings.pause().stop().destroy();
		idleFor(300);
		assertTrue(shows(root, "您还没有添加过地址"));
	}

	/** Opens the winning records, checks the paid tab's row and taps it; answers the detail screen. */
	private WinningOperationActivity openPrize() {
		SettingActivity a = SettingPagesTest.open(SettingPage.WinningRecordFragment);
		// Child fragment 0 is the paid list and child 1 the free list. The paid list must show the
		// won round and the free list its empty view.
		WinnerRecordListFragment paid = (WinnerRecordListFragment) page(a).getChildFragmentManager().getFragments().get(0);
		awaitTimed(() -> shows(paid.listView, "待选择收货地址或兑换猜豆"));
		WinnerRecordListFragment free = (WinnerRecordListFragment) page(a).getChildFragmentManager().getFragments().get(1);
		awaitTimed(() -> free.emptyView.getVisibility() == View.VISIBLE);
		// Tapping the row must start the detail screen for goods 204. That screen must show the
		// goods, the price, 30 guesses and the pending status with both action buttons.
		paid.listView.performItemClick(paid.listView.getChildAt(1), 1, 0);
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals("204", intent.getStringExtra("goods_id"));
		WinningOperationActivity op = start(WinningOperationActivity.class, intent);
		awaitTimed(() -> text(op.getWindow().getDecorView(), R.id.bidse_winning_info_goods_name).equals("电动牙刷"));
		awaitTimed(() -> op.findViewById(R.id.profile_data_frame).getVisibility() == View.VISIBLE);
		View v = op.getWindow().getDecorView();
		assertEquals("￥129", text(v, R.id.bidse_winning_info_goods_price));
		assertEquals("30次", text(v, R.id.bidse_winning_info_auction_count));
		assertEquals("待选择收货地址或兑换猜豆", text(v, R.id.bidse_winning_info_status));
		assertEquals(View.VISIBLE, op.findViewById(R.id.bidse_winning_info_status_arrow).getVisibility());
		assertTrue(op.findViewById(R.id.bidse_winning_info_address_button).isShown() && op.findViewById(R.id.bidse_winning_info_exchange_button).isShown());
		return op;
	}

	/** Submits the set-address screen and hands its result back to the detail screen. */
	private void submitAndReturn(WinningOperationActivity op, ShadowActivity.IntentForResult started, SetOrderAddressActivity set) {
		// Submitting must show a success dialog, and confirming it finishes the screen with
		// RESULT_OK.
		click(set.findViewById(R.id.set_order_address_submit));
		awaitTimed(() -> ShadowDialog.getLatestDialog() != null && shows(dialogView(), "提交成功"));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.dia_common_rbtn));
		awaitTimed(set::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
		// receiveResult hands the set screen's result to the detail screen as onActivityResult
		// would. The status must then change and the shipping info appear.
		shadowOf(op).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(set).getResultIntent());
		assertEquals("已发货", text(op.getWindow().getDecorView(), R.id.bidse_winning_info_status));
		assertEquals(View.VISIBLE, op.findViewById(R.id.bidse_new_move_info_container).getVisibility());
	}

	@Test
	public void aWonRoundShowsItsDetailAndTakesASavedAddress() throws Exception {
		logIn("13800000022");
		winPrize();
		saveAddressOnServer("张三");
		WinningOperationActivity op = openPrize();
		click(op.findViewById(R.id.bidse_winning_info_address_button));
		ShadowActivity.IntentForResult started = shadowOf(op).getNextStartedActivityForResult();
		// The address button starts the set screen for a result with request code 100. With a
		// saved address, that screen opens on the choose page and lists it.
		assertEquals(100, started.requestCode);
		SetOrderAddressActivity set = start(SetOrderAddressActivity.class, started.intent);
		awaitTimed(() -> text(set.getWindow().getDecorView(), R.id.set_order_address_title).equals("选择收货地址"));
		assertTrue(shows(set.findViewById(R.id.set_order_address_pager), "张三"));
		submitAndReturn(op, started, set);
		// The server's detail for this round, read with the auction_num from the detail screen's
		// intent, must now carry so_status 1.
		assertTrue(call("/client/user/getMyBidGoodsDetail?goods_id=204&auction_num=" + op.getIntent().getStringExtra("auction_num")).contains("\"so_status\":\"1\""));
	}

	@Test
	public void withoutSavedAddressesTheFormIsFilledInAndSubmitted() throws Exception {
		logIn("13800000023");
		winPrize();
		WinningOperationActivity op = openPrize();
		click(op.findViewById(R.id.bidse_winning_info_address_button));
		ShadowActivity.IntentForResult started = shadowOf(op).getNextStartedActivityForResult();
		SetOrderAddressActivity set = start(SetOrderAddressActivity.class, started.intent);
		// Without saved addresses the set screen opens on the form. An empty submit is stopped
		// with the same toast as the address editor, and the filled form is also saved to the
		// address book.
		awaitTimed(() -> text(set.getWindow().getDecorView(), R.id.set_order_address_title).equals("填写收货地址"));
		click(set.findViewById(R.id.set_order_address_submit));
		assertEquals("请填写完整的收货人、手机号、地区和地址", ShadowToast.getTextOfLatestToast());
		fillForm(set, "赵六");
		submitAndReturn(op, started, set);
		assertTrue(call("/client/user/getAddress").contains("赵六"));
	}

	@Test
	public void anAddressForAPrizeHandledMeanwhileShowsTheServersRefusal() throws Exception {
		logIn("13800000026");
		winPrize();
		saveAddressOnServer("张三");
		WinningOperationActivity op = openPrize();
		click(op.findViewById(R.id.bidse_winning_info_address_button));
		SetOrderAddressActivity set = start(SetOrderAddressActivity.class, shadowOf(op).getNextStartedActivityForResult().intent);
		awaitTimed(() -> shows(set.findViewById(R.id.set_order_address_pager), "张三"));
		call("/client/user/exchangeGoodsToKCoin?order_no=204"); // exchanged on another device
		// Submitting after that must show the server's refusal as a toast, leave the screen open
		// and close the loading dialog.
		click(set.findViewById(R.id.set_order_address_submit));
		awaitTimed(() -> "该奖品已处理".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(set.isFinishing());
		assertFalse(DialogHelper.dialogs.get("loading").isShowing());
	}

	@Test
	public void aWonRoundIsExchangedForCoinsOnceAfterConfirming() throws Exception {
		logIn("13800000024");
		winPrize();
		// Credit before the exchange; after confirming, it must grow by exactly the 12900 that the
		// success dialog shows.
		double before = new JSONObject(call("/client/user/getMyInfo")).getJSONObject("user_info").getDouble("credit");
		WinningOperationActivity op = openPrize();
		click(op.findViewById(R.id.bidse_winning_info_exchange_button));
		assertTrue(shows(dialogView(), "商品兑换操作"));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.dia_common_rbtn));
		awaitTimed(() -> shows(dialogView(), "兑换成功"));
		assertTrue(shows(dialogView(), "+12900猜豆"));
		assertEquals(before + 12900, new JSONObject(call("/client/user/getMyInfo")).getJSONObject("user_info").getDouble("credit"), 0.001);
		Dialog dialog = ShadowDialog.getLatestDialog();
		click(dialog.findViewById(R.id.dia_common_rbtn));
		// Dismissing the success dialog must close it and refresh the status to the exchanged
		// text.
		assertFalse(dialog.isShowing());
		awaitTimed(() -> text(op.getWindow().getDecorView(), R.id.bidse_winning_info_status).equals("已兑换 +12900猜豆"));

		// a second exchange of the handled prize shows the server's refusal
		click(op.findViewById(R.id.bidse_winning_info_exchange_button));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.dia_common_rbtn));
		awaitTimed(() -> shows(dialogView(), "该奖品已处理"));
	}

	/**
	 * Joins today's free race with one number, keeping more coins than the seed's bots (each guesses
	 * at least one number in each open free round), then ends the race: the ranking's prizes go out.
	 */
	private void winRace() throws Exception {
		call("/client/user/gainFreeMoney");
		call("/client/goods/bid?id=101&prices=1");
		server.endRound(101);
		// The race end is the current time minus one second, truncated to whole seconds.
		// LocalTime.toString drops zero seconds and gives HH:mm, so ":00" is appended; for
		// example, 14:05:00 prints as 14:05 and becomes 14:05:00 again.
		String end = java.time.LocalTime.now().minusSeconds(1).withNano(0).toString();
		server.setRaceHours("00:00:00", end.length() == 5 ? end + ":00" : end);
		// This request comes after the race window has closed, and the test expects the ranking's
		// prizes to exist once it returns.
		call("/client/common/notice");
	}

	@Test
	public void aRaceRewardOnTheFreeTabShowsItsDateAndIsExchanged() throws Exception {
		logIn("13800000025");
		winRace();
		SettingActivity a = SettingPagesTest.open(SettingPage.WinningRecordFragment);
		ViewGroup tabs = (ViewGroup) ((ViewGroup) page(a).getView().findViewById(R.id.tabs)).getChildAt(0);
		click(tabs.getChildAt(1)); // 抢榜
		// Tapping the second tab must move the pager to index 1.
		assertEquals(1, ((android.support.v4.view.ViewPager) page(a).getView().findViewById(R.id.pager)).getCurrentItem());
		WinnerRecordListFragment free = (WinnerRecordListFragment) page(a).getChildFragmentManager().getFragments().get(1);
		awaitTimed(() -> shows(free.listView, "待选择收货地址或兑换猜豆"));
		// The free row's intent must carry type free and a rank_date. The detail screen must show
		// the free block, hide the paid one and include that date in its rank text.
		free.listView.performItemClick(free.listView.getChildAt(1), 1, 0);
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals("free", intent.getStringExtra("type"));
		WinningOperationActivity op = start(WinningOperationActivity.class, intent);
		View v = op.getWindow().getDecorView();
		awaitTimed(() -> text(v, R.id.bidse_winning_info_goods_name).equals("智能手机 64G") && op.findViewById(R.id.profile_data_frame).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, op.findViewById(R.id.bidse_winning_info_free_container).getVisibility());
		assertEquals(View.GONE, op.findViewById(R.id.bidse_winning_info_pay_container).getVisibility());
		assertTrue(text(v, R.id.bidse_winning_info_rank).contains(intent.getStringExtra("rank_date")));
		// Exchanging the race reward must show its own amount. The server's reward detail for that
		// date must then contain the exchanged marker.
		click(op.findViewById(R.id.bidse_winning_info_exchange_button));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.dia_common_rbtn));
		awaitTimed(() -> shows(dialogView(), "+129900猜豆"));
		assertTrue(call("/client/user/getFreeRewardDetail?date=" + intent.getStringExtra("rank_date")).contains("已兑换"));
	}
}
