/*
 * Walks the SMS-code login and the logout through the home screen's header, the way a user reaches
 * them. openMain starts the entry screen, lets its timer run and builds the main screen from the
 * intent it started. askCode opens the login dialog from the header and asks for a code, and
 * enterCode types a code and taps login. The test server records each code it sends, and
 * server.smsCode is read to log in, to tell whether a code went out, and to see a resend. Results
 * are checked on App's state, EventBus events and the push clients' account, alias, tags and
 * topics.
 */
package com.melverio.android.UI.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.melverio.android.AppTestBase;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.event.EventType;
import com.melverio.android.Model.App.App;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.R;
import com.melverio.android.UI.Entry.EntryActivity;
import com.melverio.android.UI.Main.MainActivity;
import com.tencent.android.tpush.XGPushManager;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Login dialog from the home menu's header, the account dialog and logout. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest extends AppTestBase {
	static final String PHONE = "13800138000";

	private MainActivity openMain() {
		// as the launcher does: the splash inits the app and starts the main screen
		EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		// 3000 ms of main-looper time lets the entry screen finish and start the main screen.
		idleFor(3000);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
		awaitReplies(); // what the screen asked at start (a logged-in user's profile and board) is in
		return main;
	}

	/**
	 * Clicks, runs what the click posted, and returns the newest dialog, which is the one the
	 * click opened when it opens one.
	 */
	private static Dialog click(View root, int id) {
		root.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	/** Header → login dialog; enters the phone and asks for a code; answers the dialog's view. */
	private View askCode(MainActivity main, String phone) {
		// The header item opens the login dialog, and its views are searched in the dialog's
		// window, not the activity's.
		View d = click(main.getWindow().getDecorView(), R.id.user_login_layout).getWindow().getDecorView();
		((EditText) d.findViewById(R.id.phoneInput)).setText(phone);
		click(d, R.id.nextButton);
		return d;
	}

	private void enterCode(View d, String code) {
		((EditText) d.findViewById(R.id.codeInput)).setText(code);
		click(d, R.id.loginButton);
		// The button reads 正在验证 at once, before any reply; the 1500 ms idle then lets the
		// verification go on.
		assertEquals("正在验证", text(d, R.id.loginButton));
		idleFor(1500);
	}

	@Test
	public void userLogsInWithAnSmsCodeFromTheHeader() throws Exception {
		MainActivity main = openMain();
		View header = main.getWindow().getDecorView();
		assertEquals(View.VISIBLE, header.findViewById(R.id.user_login_layout).getVisibility());
		// A one-element array lets the lambda count events; it must end at 1, so one login fires
		// exactly one login event.
		int[] logins = new int[1];
		EventBus.addListener(EventType.login, (type, event) -> logins[0]++);

		View d = askCode(main, PHONE);
		await(() -> server.smsCode(PHONE) != null);
		// The first countdown is 20 seconds, so once the code has gone out the button reads 19 s
		// and stays disabled.
		assertEquals("19 s", text(d, R.id.sendCodeButton));
		assertFalse(d.findViewById(R.id.sendCodeButton).isEnabled());
		assertEquals(View.VISIBLE, d.findViewById(R.id.codeGroup).getVisibility());

		enterCode(d, server.smsCode(PHONE));
		await(() -> "登录成功".equals(text(d, R.id.loginButton)));
		assertTrue(App.getInstance().isLoggedIn());
		// The token App keeps is the one in the user info filled by the login reply.
		assertEquals(UserApi.getInstance().state.userInfo.getToken(), App.getInstance().getLoginToken());
		assertEquals(1, logins[0]);
		String uid = "" + UserApi.getInstance().state.userInfo.getUid();
		// On login both push clients get the uid, as account and as alias, and the login tag or
		// topic.
		assertEquals(uid, XGPushManager.account);
		assertTrue(XGPushManager.tags.contains("login"));
		assertEquals(uid, MiPushClient.alias);
		assertTrue(MiPushClient.topics.contains("login"));

		// The dialog closes itself 1500 ms after success; the header then swaps the login item for
		// the user's info and nickname.
		idleFor(1500);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		await(() -> header.findViewById(R.id.user_info_layout).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, header.findViewById(R.id.user_login_layout).getVisibility());
		assertEquals(UserApi.getInstance().state.userInfo.getNickname(), text(header, R.id.user_name));
	}

	@Test
	public void userLogsOutFromTheAccountDialog() throws Exception {
		// The user logs in before the app starts, so the header shows the account item; the avatar
		// url is kept to check the dialog's photo.
		String avatar = logIn(PHONE).getAvatarUrl();
		MainActivity main = openMain();
		View header = main.getWindow().getDecorView();
		int[] logouts = new int[1];
		EventBus.addListener(EventType.logout, (type, event) -> logouts[0]++);

		View d = click(header, R.id.user_info_layout).getWindow().getDecorView();
		ImageView photo = (ImageView) d.findViewById(R.id.photo);
		// The photo is tagged with its url at once, and the await waits for the loaded bitmap.
		assertEquals(avatar, photo.getTag());
		await(() -> photo.getDrawable() instanceof BitmapDrawable);
		click(d, R.id.logout);
		// Logout first shows the loading view while the user is still logged in; only after 2000
		// ms are the dialog closed, the state cleared, the logout event fired and the logout tag
		// set.
		assertEquals(View.VISIBLE, d.findViewById(R.id.loadingView).getVisibility());
		assertTrue(App.getInstance().isLoggedIn());
		idleFor(2000);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(App.getInstance().isLoggedIn());
		assertEquals(1, logouts[0]);
		assertFalse(UserApi.getInstance().state.userInfo.isLoggedIn());
		assertTrue(XGPushManager.tags.contains("logout"));
		assertEquals(View.VISIBLE, header.findViewById(R.id.user_login_layout).getVisibility());
		assertEquals(View.GONE, header.findViewById(R.id.user_info_layout).getVisibility());
		// the token is gone for good: a restarted app is still logged out
		App.getInstance().init();
		assertFalse(App.getInstance().isLoggedIn());
	}

	@Test
	public void anInvalidPhoneIsRefusedAndNoCodeIsSent() {
		// An eleven-digit number the phone check refuses: it gives a toast, no code group, and no
		// code on the server even after all replies.
		View d = askCode(openMain(), "12345678901");
		assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, d.findViewById(R.id.codeGroup).getVisibility());
		awaitReplies();
		assertEquals(null, server.smsCode("12345678901"));
	}

	@Test
	public void aWrongCodeShowsTheServersMessageAndTheUserTriesAgain() {
		View d = askCode(openMain(), PHONE);
		await(() -> server.smsCode(PHONE) != null);
		((EditText) d.findViewById(R.id.codeInput)).setText("");
		click(d, R.id.loginButton);
		assertEquals("请填写正确验证码", ShadowToast.getTextOfLatestToast());

		// Picks a code sure to differ from the one sent: 000000, or 111111 when 000000 was the
		// code sent.
		enterCode(d, "000000".equals(server.smsCode(PHONE)) ? "111111" : "000000");
		// The button comes back enabled once the server's refusal arrives; its message shows as a
		// toast and the button offers to log in again.
		await(() -> d.findViewById(R.id.loginButton).isEnabled());
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertEquals("重新登录", text(d, R.id.loginButton));
		assertFalse(App.getInstance().isLoggedIn());

		// The dialog stays usable after a refusal: the right code still logs in.
		enterCode(d, server.smsCode(PHONE));
		await(() -> App.getInstance().isLoggedIn());
	}

	@Test
	public void theResendCountdownIs20SecondsFirstThen60AndTheSwitchResetsIt() {
		View d = askCode(openMain(), PHONE);
		View resend = d.findViewById(R.id.sendCodeButton);
		await(() -> server.smsCode(PHONE) != null);
		String first = server.smsCode(PHONE);
		// At 19.5 s the first countdown is still running; at 20.5 s the button reads 重发 and is
		// enabled.
		idleFor(19500);
		assertFalse(resend.isEnabled());
		idleFor(1000);
		assertEquals("重发", text(d, R.id.sendCodeButton));
		assertTrue(resend.isEnabled());

		click(d, R.id.sendCodeButton);
		// A resend gets a new code from the server.
		await(() -> !first.equals(server.smsCode(PHONE)));
		// taps during the countdown send nothing
		String second = server.smsCode(PHONE);
		// This tap falls within the 60-second countdown, so the recorded code stays the second
		// one.
		click(d, R.id.sendCodeButton);
		awaitReplies();
		assertEquals(second, server.smsCode(PHONE));
		// At 59 s the second countdown is still running, and one second later it has ended.
		idleFor(59000);
		assertFalse(resend.isEnabled());
		idleFor(1000);
		assertTrue(resend.isEnabled());

		click(d, R.id.sendCodeButton);
		assertFalse(resend.isEnabled());
		// Switching the login mode resets a running countdown at once.
		click(d, R.id.loginSwitch);
		assertEquals("重发", text(d, R.id.sendCodeButton));
		assertTrue(resend.isEnabled());
	}

	@Test
	public void whenTheServerCannotBeReachedTheUserCanTryAgain() {
		MainActivity main = openMain();
		// With the server stopped, the code request fails.
		server.stop();
		View d = askCode(main, PHONE);
		// a code that could not be asked for can be asked for again at once
		await(() -> "重发".equals(text(d, R.id.sendCodeButton)));
		assertTrue(d.findViewById(R.id.sendCodeButton).isEnabled());
		// Any code will do; the login fails with the generic failure toast and the button offers
		// to try again.
		enterCode(d, "123456");
		await(() -> d.findViewById(R.id.loginButton).isEnabled());
		assertEquals("登录/注册失败", ShadowToast.getTextOfLatestToast());
		assertEquals("重新登录", text(d, R.id.loginButton));
		assertFalse(App.getInstance().isLoggedIn());
	}
}
