/*
 * Drives the settings screen and the pages it hosts through Robolectric, with a running test
 * server behind the app and, in the top-up test, a billing client standing in for real payment.
 * Most tests log a phone number in, open SettingActivity on one SettingPage through open, find
 * that page's fragment with page, and then act through click or list item clicks. Checks use shows
 * for visible text and call for the server's own view of the logged-in user's data. Asynchronous
 * replies are awaited with awaitTimed before asserting. The last tests build the banner pager and
 * its adapter directly, outside any settings page.
 */
package com.melverio.android.UI.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import com.billing.standin.BillingClient;
import com.melverio.android.AppTestBase;
import com.melverio.android.Bean.auction.AppConfig;
import com.melverio.android.Model.App.App;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.entity.UpdateInfo;
import com.melverio.android.Model.homebid.ClassifyListCallback;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.R;
import com.melverio.android.UI.Custom.AutoScrollViewPager;
import com.melverio.android.UI.Custom.BannerPagerAdapter;
import com.melverio.android.UI.LockScreen.LockScreenManager;
import com.melverio.android.UI.Setting.SubPage.NewGuideActivity;
import com.melverio.android.UI.Setting.SubPage.UpgradeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The settings screen and its pages, against the stand-in server. */
public class SettingPagesTest extends AppTestBase {

	/**
	 * Every test needs the app's shared config, so the application is initialised and the test
	 * blocks until AppConfig has been loaded.
	 */
	@Before
	public void loadAppConfig() {
		((App) RuntimeEnvironment.getApplication()).init();
		awaitTimed(() -> AppConfig.getInstance() != null);
	}

	/**
	 * With a null page no extra is put, and the activity falls back to its default page; the menu
	 * test shows that this is UserInfoFragment at row 0.
	 */
	static SettingActivity open(SettingPage page) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class);
		if (page != null) intent.putExtra("settingEnum", page);
		// setup() takes the activity through create, start, resume and visible, so the page
		// fragment already has its view when this returns.
		return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
	}

	/**
	 * The current settings page is whichever support fragment occupies the dynamic content
	 * container; a page switch replaces it there.
	 */
	static Fragment page(SettingActivity a) {
		return a.getSupportFragmentManager().findFragmentById(R.id.setting_menu_dynamic_content);
	}

	/** Whether a visible TextView under root shows text containing s. */
	static boolean shows(View root, String s) {
		// A hidden or gone view hides its whole subtree, so the search stops at the first
		// invisible ancestor.
		if (root.getVisibility() != View.VISIBLE) return false;
		if (root instanceof TextView && ((TextView) root).getText().toString().contains(s)) return true;
		// A depth-first walk over the children; it returns true on the first match and false for
		// an empty group.
		if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
			if (shows(((ViewGroup) root).getChildAt(i), s)) return true;
		return false;
	}

	static void click(View v) {
		// Click handlers may post work to the main looper, and idling runs that work before the
		// caller asserts.
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A request to the stand-in server as the logged-in user (Cookie: token). */
	static String call(AppTestBase t, String baseUrl, String path) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
		// The login token goes in the Cookie header, so the server answers for whichever user
		// logged in last.
		c.setRequestProperty("Cookie", App.getInstance().getLoginToken());
		// The try-with-resources closes the stream after the whole reply is read as UTF-8; an HTTP
		// error status makes getInputStream throw.
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	String call(String path) throws Exception {
		return call(this, server.baseUrl(), path);
	}

	@Test
	public void menuOpensPageZeroOrTheGivenPageAndATapSwitchesPageAndRow() throws Exception {
		SettingActivity a = open(null);
		MenuFragment menu = (MenuFragment) a.getFragmentManager().findFragmentById(R.id.setting_menu_listView);
		assertTrue(page(a) instanceof UserInfoFragment);
		// The menu adapter's selectedPosition marks the highlighted row and must follow the page
		// shown, so it is read by reflection.
		assertEquals(0, field(field(menu, "adapter"), "selectedPosition"));

		ListView list = menu.getListView();
		// Row 10 of the menu opens AboutFragment; both the page and the highlighted row must
		// change together.
		list.performItemClick(list.getChildAt(10), 10, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page(a) instanceof AboutFragment);
		assertEquals(10, field(field(menu, "adapter"), "selectedPosition"));
		View about = page(a).getView();
		assertEquals("猜猜", text(about, R.id.about_me_appName));
		assertEquals("美维猜猜", text(about, R.id.about_me_companyName));
		assertEquals("www.melverio.example", text(about, R.id.about_me_companyUrl));
		assertTrue(text(about, R.id.about_me_companyDesc).startsWith("猜数字赢好礼"));

		SettingActivity b = open(SettingPage.AddressFragment);
		assertTrue(page(b) instanceof AddressFragment);
		MenuFragment menuB = (MenuFragment) b.getFragmentManager().findFragmentById(R.id.setting_menu_listView);
		// Opening straight at AddressFragment must also highlight its menu row, which is row 5.
		assertEquals(5, field(field(menuB, "adapter"), "selectedPosition"));
	}

	@Test
	public void commonProblemOpensItsGuideWhoseButtonPagesOnAndClosesOnTheLast() throws Exception {
		SettingActivity a = open(SettingPage.CommonProblemFragment);
		// Only the common-problem list is searched for its entries.
		ListView list = (ListView) page(a).getView().findViewById(R.id.loadinglist_content);
		assertTrue(shows(list, "实物竞猜怎么玩") && shows(list, "如何兑换奖品"));
		list.performItemClick(list.getChildAt(2), 2, 0); // header row first
		// The tap starts NewGuideActivity rather than switching pages, and the flag extra selects
		// which guide it shows.
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(NewGuideActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("free_guess_method", intent.getStringExtra("flag"));

		// The intent the tap produced is replayed to build the guide, so the same flag reaches it.
		NewGuideActivity guide = Robolectric.buildActivity(NewGuideActivity.class, intent).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.new_guide_pager);
		assertEquals("免费抢榜怎么玩", text(guide.getWindow().getDecorView(), R.id.new_guide_title));
		// This guide has exactly two pages, so the first button has one page to move on to and the
		// second one ends the guide.
		assertEquals(2, pager.getAdapter().getCount());
		View first = guide.getSupportFragmentManager().getFragments().get(0).getView();
		assertEquals("领取铜板", text(first, R.id.base_title));
		assertTrue(shows(first, "每猜一个数字消耗10铜板"));
		click(first.findViewById(R.id.base_operation_button));
		assertEquals(1, pager.getCurrentItem());
		assertFalse(guide.isFinishing());
		// The second page's fragment is fetched from the adapter, because the fragment manager's
		// list is only certain to hold the first.
		View last = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
		assertEquals("知道了", text(last, R.id.base_operation_button));
		click(last.findViewById(R.id.base_operation_button));
		// On the last page the same button finishes the activity instead of paging on.
		assertTrue(guide.isFinishing());
	}

	/** Picks an amount row and a pay method, confirms; answers the result dialog once it shows. */
	private Dialog pay(SettingActivity a, int row, int method) {
		ListView amounts = (ListView) page(a).getView().findViewById(R.id.buy_list_digital_listview);
		// A tap on an amount row opens the pay-method dialog.
		amounts.performItemClick(amounts.getChildAt(row), row, 0);
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("选择支付方式", text(dialog.getWindow().getDecorView(), R.id.title));
		click(dialog.findViewById(method));
		click(dialog.findViewById(R.id.confirmButton));
		assertFalse(dialog.isShowing());
		// Until the result dialog appears, the latest dialog is still the closed pay-method one,
		// so the wait requires a different dialog that is also showing.
		awaitTimed(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
		Dialog result = ShadowDialog.getLatestDialog();
		assertEquals("充值结果", text(result.getWindow().getDecorView(), R.id.dia_common_title));
		return result;
	}

	@Test
	public void topUpShowsBannersAndPaysThroughTheBillingServiceWithItsResult() throws Exception {
		// Each test logs in a different phone number, so balances and records left by one test
		// never reach another.
		logIn("13800000011");
		SettingActivity a = open(SettingPage.BuyFragment);
		ListView banners = (ListView) page(a).getView().findViewById(R.id.buy_list_listview);
		// The banner list fills from the server only after the page opens; two items must arrive
		// before paying.
		awaitTimed(() -> banners.getAdapter().getCount() == 2);

		// Row 1 with the wechat method charges 20; the billing client has not been set to paid, so
		// the result reads as a failure.
		Dialog result = pay(a, 1, R.id.wechatpay_rb);
		assertEquals("wechat", BillingClient.getLastChannel());
		assertEquals(20, BillingClient.getLastAmount());
		assertTrue(shows(result.getWindow().getDecorView(), "充值失败"));
		// The result dialog's button must close it before the next payment, or pay would see it as
		// the latest dialog.
		click(result.findViewById(R.id.dia_common_rbtn));
		assertFalse(result.isShowing());

		// Paid is set only around this payment, and the finally block resets it so a failing
		// assertion leaves no paid state behind.
		BillingClient.setPaid(true);
		try {
			// Row 0 with alipay charges 10, and this time the result reads as a success.
			result = pay(a, 0, R.id.alipay_rb);
		} finally {
			BillingClient.setPaid(false);
		}
		assertEquals("alipay", BillingClient.getLastChannel());
		assertEquals(10, BillingClient.getLastAmount());
		assertTrue(shows(result.getWindow().getDecorView(), "充值成功"));
	}

	@Test
	public void aMissingBannerReplyWithNoListenerIsDropped() {
		// A banner reply with no listener and a null response has to be dropped without an
		// exception; the test passes as long as onResponse returns.
		new ClassifyListCallback(ModelProvider.getHomeBidModel(), null, new ApiResult("payfocus", "error")).onResponse(null);
	}

	@Test
	public void accountRecordShowsTheCreditAndPagesTheChanges() throws Exception {
		logIn("13800000012");
		// Twenty-one one-yuan top-ups plus the sign-up gift make 22 credit records, which is more
		// than the first page of 20 holds.
		topUpTwentyOneTimes();
		logIn("13800000012"); // again, so the profile has the new credit
		SettingActivity a = open(SettingPage.AccountRecordFragment);
		View root = page(a).getView();
		ListView list = (ListView) root.findViewById(R.id.account_record_list);
		// The list counts its header and footer as rows, so more than 20 means the first page has
		// arrived.
		awaitTimed(() -> list.getAdapter().getCount() > 20);
		assertEquals(20, list.getAdapter().getCount() - 2); // 20 rows, header and footer
		assertEquals("3100", text(root, R.id.account_record_credit)); // credit as the page opened
		assertTrue(shows(list, "新用户注册赠送") || shows(list, "充值1元"));
		((View) field(list, "footerView")).performClick();
		awaitTimed(() -> list.getAdapter().getCount() == 24);
	}

	@Test
	public void upgradeShowsTheLatestVersionThenDownloadsWithProgressAndAsksTheInstaller() throws Exception {
		// With the server's newest version set to 99, the upgrade page has an update to offer.
		server.setNewestVersion(99);
		SettingActivity a = open(SettingPage.UpgradeFragment);
		View root = page(a).getView();
		// The version block stays hidden until the update check reply comes in.
		awaitTimed(() -> root.findViewById(R.id.version_info).getVisibility() == View.VISIBLE);
		assertEquals("最新版本 : 1.0", text(root, R.id.version_last));
		assertTrue(text(root, R.id.version_current).startsWith("当前版本 : "));
		// The upgrade button does not download anything itself; it starts UpgradeActivity.
		click(root.findViewById(R.id.upgrade_btn));
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(UpgradeActivity.class.getName(), intent.getComponent().getClassName());

		UpgradeActivity up = Robolectric.buildActivity(UpgradeActivity.class, intent).setup().get();
		View modal = up.getWindow().getDecorView();
		assertTrue(shows(modal, "修复已知问题") && shows(modal, "建议升级"));
		// The upgrade button starts the download; once it completes, the activity asks the package
		// installer to open the file.
		click(up.findViewById(R.id.upgrade_modal_upgrade_button));
		// peek waits without taking the intent off the queue, so the next line can still take it.
		awaitTimed(() -> shadowOf(up).peekNextStartedActivity() != null);
		Intent install = shadowOf(up).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("点击安装", text(modal, R.id.upgrade_modal_progress_text));
		// The saved file must hold exactly the bytes the server sent for version 99.
		assertEquals("stand-in update package, version 99", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), StandardCharsets.UTF_8));
		assertTrue(install.getData().getPath().startsWith(up.getFilesDir().getPath() + "/")); // in the app's own folder
	}

	@Test
	public void aDownloadThatCannotReachTheServerSaysSo() throws Exception {
		UpdateInfo info = new UpdateInfo();
		// The parsed update points its url at the test server, so the download goes there.
		info.parseResponse("{\"result\":\"ok\",\"ver\":\"99\",\"ver_name\":\"9.9\",\"force\":\"1\",\"summary\":\"[\\\"x\\\"]\",\"url\":\"" + server.baseUrl() + "/update.apk\",\"can_update\":\"1\",\"tips\":\"\"}");
		// The server is stopped only after the app's own start-up requests are answered, so only
		// the download meets a dead server.
		awaitReplies(); // what the app asked at start is in
		server.stop();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpgradeActivity.class).putExtra("upgrade", info);
		UpgradeActivity up = Robolectric.buildActivity(UpgradeActivity.class, intent).setup().get();
		// In this modal the click on the progress bar is what starts the download.
		click(up.findViewById(R.id.upgrade_modal_progress_bar));
		awaitTimed(() -> "当前网络一次，无法下载".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void forcedUpgradeBlocksBackWhileAnOptionalOneCloses() throws Exception {
		// The same steps run for a forced ("1") and an optional ("0") update.
		for (String force : new String[]{"1", "0"}) {
			UpdateInfo info = new UpdateInfo();
			info.parseResponse("{\"result\":\"ok\",\"ver\":\"99\",\"ver_name\":\"9.9\",\"force\":\"" + force + "\",\"summary\":\"[\\\"x\\\"]\",\"url\":\"\",\"can_update\":\"1\",\"tips\":\"\"}");
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpgradeActivity.class).putExtra("upgrade", info);
			UpgradeActivity up = Robolectric.buildActivity(UpgradeActivity.class, intent).setup().get();
			// Back is sent as a down and an up event, the full pair the activity receives for a
			// press.
			up.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			up.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			// Only the optional update lets back finish the activity.
			assertEquals(force.equals("0"), up.isFinishing());
			// The forced update also hides the bottom layout.
			assertEquals(force.equals("1") ? View.GONE : View.VISIBLE, up.findViewById(R.id.upgrade_modal_bottom_layout).getVisibility());
		}
	}

	@Test
	public void lockScreenSwitchCustomerServiceDialsTheHotline() throws Exception {
		SettingActivity a = open(SettingPage.SettingFragment);
		CheckBox box = (CheckBox) page(a).getView().findViewById(R.id.setting_lock_screen_checkBox);
		// The checkbox is set from LockScreenManager's stored switch when the page opens.
		assertEquals(LockScreenManager.isLockScreenEnabled(), box.isChecked());
		box.performClick();
		assertEquals(box.isChecked(), LockScreenManager.isLockScreenEnabled());
		Intent service = null;
		// The loop drains every service start and keeps the last, which is the one the toggle
		// produced.
		for (Intent i; (i = shadowOf(a.getApplication()).getNextStartedService()) != null; ) service = i;
		// The default is the opposite of the box, so a missing start extra fails the check instead
		// of passing by default.
		assertEquals(box.isChecked(), service.getBooleanExtra("start", !box.isChecked()));
		// the page opened again shows what the service obeys
		assertEquals(box.isChecked(), ((CheckBox) page(open(SettingPage.SettingFragment)).getView().findViewById(R.id.setting_lock_screen_checkBox)).isChecked());

		SettingActivity b = open(SettingPage.CustomerServiceFragment);
		View root = page(b).getView();
		assertEquals("400-000-0000", text(root, R.id.customer_service_servicePhone));
		assertEquals("工作日 9:00-18:00", text(root, R.id.customer_service_servicePhoneNote));
		assertTrue(shows(root, "客服QQ 2 10000002"));
		// The phone row starts a dial intent whose data ends in the hotline number.
		click(root.findViewById(R.id.customer_service_phone));
		Intent dial = shadowOf(b).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertTrue(dial.getDataString().endsWith("400-000-0000"));
	}

	@Test
	public void feedbackShowsTheGuideAndTheConversationAndSendsAMessage() throws Exception {
		logIn("13800000013");
		SettingActivity a = open(SettingPage.FeedbackFragment);
		View root = page(a).getView();
		ListView list = (ListView) root.findViewById(R.id.loadinglist_content);
		// A guide prompt is the first entry of the conversation, and its arrival shows the list
		// has loaded.
		awaitTimed(() -> shows(list, "请描述您遇到的问题"));
		((EditText) root.findViewById(R.id.feedback_edit_text)).setText("希望增加夜间模式");
		click(root.findViewById(R.id.feedback_send));
		// The sent message appears in the list at once, and the edit box is cleared.
		assertTrue(shows(list, "希望增加夜间模式"));
		assertEquals("", text(root, R.id.feedback_edit_text));
		// The server is polled until it has stored the message; any request error counts as not
		// yet stored, so the wait keeps trying.
		awaitTimed(() -> { try { return call("/client/user/getFeedback?pn=1&rn=20").contains("希望增加夜间模式"); } catch (Exception e) { return false; } });

		// A fresh page loads the conversation from the server, with the support reply added to the
		// guide prompt and the message.
		View again = page(open(SettingPage.FeedbackFragment)).getView();
		ListView list2 = (ListView) again.findViewById(R.id.loadinglist_content);
		awaitTimed(() -> shows(list2, "希望增加夜间模式") && shows(list2, "客服已收到您的反馈"));
		assertTrue(shows(list2, "请描述您遇到的问题"));
	}

	@Test
	public void theGuideWorksAgainWhenItsScreenIsRecreated() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewGuideActivity.class).putExtra("flag", "free_guess_method");
		ActivityController<NewGuideActivity> controller = Robolectric.buildActivity(NewGuideActivity.class, intent).setup();
		// recreate destroys the activity and builds a new one; the test checks that the guide
		// pager and its first page work after that.
		controller.recreate();
		NewGuideActivity guide = controller.get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.new_guide_pager);
		// After recreation the page is fetched from the adapter, which returns the fragment for
		// position 0.
		View first = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
		assertEquals("领取铜板", text(first, R.id.base_title));
		click(first.findViewById(R.id.base_operation_button));
		assertEquals(1, pager.getCurrentItem());
	}

	@Test
	public void aSecondPullAtTheFootWhileRecordsLoadAsksForThemOnce() throws Exception {
		logIn("13800000014");
		topUpTwentyOneTimes();
		ListView list = creditList();
		awaitTimed(() -> list.getAdapter().getCount() > 20);
		// Selecting the last row puts the list at its foot, where an upward pull asks for more
		// records.
		list.setSelection(list.getAdapter().getCount() - 1);
		awaitReplies();
		// The count of credit requests so far is the baseline for the pulls below.
		int asked = server.served("user/credit").size();
		// Each pull presses at y=300, moves to y=100, 200 px up, and lets go; the second comes
		// before the first reply, and only one new request may reach the server.
		for (int pull = 0; pull < 2; pull++) { // up by 200 px at the foot, let go
			list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
			list.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
			list.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 100, 0));
		}
		awaitReplies();
		assertEquals(asked + 1, server.served("user/credit").size());
	}

	@Test
	public void aSecondUserOpeningTheCreditRecordsSeesOnlyTheirOwn() throws Exception {
		logIn("13800000017");
		topUpTwentyOneTimes();
		ListView list = creditList();
		awaitTimed(() -> list.getAdapter().getCount() > 20);
		((View) field(list, "footerView")).performClick();
		// The first user's list holds both pages before the second user logs in.
		awaitTimed(() -> list.getAdapter().getCount() == 24); // both pages: 22 rows, header and footer
		logIn("13800000018");
		ListView list2 = creditList();
		// The second user's list is rebuilt from their own records; more than two rows means data
		// beyond the header and footer has arrived.
		awaitTimed(() -> list2.getAdapter().getCount() > 2);
		assertEquals(1, list2.getAdapter().getCount() - 2); // the sign-up gift alone
	}

	/** Pays 21 top-ups of the logged-in user: with the sign-up gift, two pages of credit records. */
	private void topUpTwentyOneTimes() throws Exception {
		// Each pass creates an order of 1 through the app's own endpoint and has the server pay
		// it, which adds one credit record.
		for (int i = 0; i < 21; i++) server.payOrder(new org.json.JSONObject(call("/client/pay/bidOrder?money=1")).getString("order_no"));
	}

	/** Opens the credit records and answers their list. */
	private static ListView creditList() {
		return (ListView) page(open(SettingPage.AccountRecordFragment)).getView().findViewById(R.id.account_record_list);
	}

	/** A banner pager of three pictures, on a screen of its own. */
	private static AutoScrollViewPager banner() {
		// A plain Activity hosts the pager, so no settings page takes part.
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		AutoScrollViewPager pager = new AutoScrollViewPager(screen, null);
		ImageView[] images = new ImageView[3];
		for (int i = 0; i < 3; i++) images[i] = new ImageView(screen);
		pager.setAdapter(new BannerPagerAdapter(images));
		screen.setContentView(pager);
		// Idling lets layout and the adapter's first pages run before the pager is returned.
		shadowOf(Looper.getMainLooper()).idle();
		return pager;
	}

	@Test
	public void anAutoScrollPagerMadeInCodeScrollsForTheTimeItsFactorGives() throws Exception {
		AutoScrollViewPager pager = banner();
		pager.setScrollDurationFactor(2);
		pager.setCurrentItem(1, true);
		// The scroller is read by reflection to get the duration of the smooth scroll just
		// started.
		assertEquals(400, ((Scroller) field(pager, "durationScaler")).getDuration()); // ViewPager's 200 ms for one page, twice
	}

	@Test
	public void aPressOnTheFirstBannerPageStaysThere() {
		AutoScrollViewPager pager = banner();
		// Border mode 1 is set before the press; a press with no move must leave the pager on page
		// 0.
		pager.setSlideBorderMode(1);
		pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 50, 0));
		assertEquals(0, pager.getCurrentItem());
		pager.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 50, 0));
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void theBannerAdapterShowsThePicturesItIsGiven() {
		ImageView[] images = new ImageView[3];
		for (int i = 0; i < 3; i++) images[i] = new ImageView(RuntimeEnvironment.getApplication());
		FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
		// Position 4 over three pictures gives picture 1, so the adapter's positions wrap around
		// the array, and the picture is added to the container.
		assertSame(images[1], new BannerPagerAdapter(images).instantiateItem(container, 4));
		assertSame(container, images[1].getParent());
	}
}
