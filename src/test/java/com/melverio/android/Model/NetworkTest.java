package com.melverio.android.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.melverio.android.AppTestBase;
import com.melverio.android.Bean.auction.UserProfile;
import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.request.SessionRequestListener;
import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Bean.util.AppInfo;
import com.melverio.android.Model.App.App;
import com.melverio.android.Model.App.UpdateCheckCallback;
import com.melverio.android.Model.api.CacheDao;
import com.melverio.android.Model.api.CacheDbHelper;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.AppConfig;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.R;
import com.tencent.android.tpush.XGPushManager;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.push.service.timer.AlarmTimer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Requests, images, push and the MiPush alarm, through the app's own network and push code. */
public class NetworkTest extends AppTestBase {

	@Test
	public void aRequestCarriesTheLoginTokenAndAnswersOnTheMainThread() throws Exception {
		// signIn returns the server's session token, and App.login makes the app send it with
		// later requests.
		App.getInstance().login(signIn("13800000001"));
		final List<ApiResult> got = new ArrayList<>();
		final Thread[] on = new Thread[1];
		UserApi.getInstance().refresh(Endpoint.getMyInfo, null, result -> { got.add(result); on[0] = Thread.currentThread(); });
		await(() -> !got.isEmpty());

		// getMyInfo replies are parsed into a UserProfile, which reports as logged in when the
		// token was accepted.
		UserProfile me = (UserProfile) got.get(0).bean;
		assertTrue(me.isLoggedIn());
		assertEquals(Looper.getMainLooper().getThread(), on[0]);

		// a cached request answers from the cache at once, then from the network. Both answers get one ApiResult, which
		// the network's worker rewrites: each answer is recorded when it comes.
		final List<Object[]> answers = new ArrayList<>();
		ResultCallback record = r -> answers.add(new Object[]{r.persisted, ((UserProfile) r.bean).getUid()});
		UserApi.getInstance().request(Endpoint.getMyInfo, null, record);
		// The wait ends only when the latest answer came from the network, which means the reply
		// has now been stored in the cache.
		await(() -> !answers.isEmpty() && !(Boolean) answers.get(answers.size() - 1)[0]); // the network's answer, stored
		answers.clear();
		UserApi.getInstance().request(Endpoint.getMyInfo, null, record);
		// The cached answer has already arrived before request() returns, because the count is
		// checked straight after the call without waiting.
		assertEquals(1, answers.size());
		assertTrue((Boolean) answers.get(0)[0]);
		assertEquals(me.getUid(), answers.get(0)[1]);
		// The network answer comes later as a second call, marked as not persisted.
		await(() -> answers.size() == 2);
		assertFalse((Boolean) answers.get(1)[0]);
	}

	@Test
	public void aFailingRequestReachesTheErrorPath() throws Exception {
		int closedPort;
		// Binding port 0 gets a free port from the system. Closing the socket right away leaves a
		// port where connections are refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		final Exception[] error = new Exception[1];
		// parseResponse does nothing here because the request fails before any body arrives.
		SessionRequestTask task = new SessionRequestTask("http://127.0.0.1:" + closedPort + "/client/user/getMyInfo", null) {
			@Override
			protected void parseResponse(String body) {}
		};
		task.setListener(new SessionRequestListener() {
			@Override
			public void onError(Exception exception) { error[0] = exception; }

			@Override
			public void onSuccess(SessionRequestTask sessionRequestTask) {}
		});
		task.execute();
		await(() -> error[0] != null);
	}

	@Test
	public void anUpdateCheckThatGetsNoReplyOpensNothing() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			// The same closed-port method makes the update check fail to connect.
			AppConfig.baseUrl = "http://127.0.0.1:" + socket.getLocalPort();
		}
		AppInfo.load();
		UpdateCheckCallback listener = new UpdateCheckCallback(); // as the main screen checks for an update
		listener.context = RuntimeEnvironment.getApplication();
		final boolean[] answered = new boolean[1];
		// The result is passed to UpdateCheckCallback as the main screen does, and answered is set
		// only after the listener has run.
		UserApi.getInstance().checkUpdate(result -> { listener.onResult(result); answered[0] = true; });
		await(() -> answered[0]);
		// No started activity means a failed check opened no update screen.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void anErrorReplyToTheRankingIsParsedWithItsMessage() throws Exception {
		// A session token the server does not recognise, so a call that requires login gets an
		// error reply.
		App.getInstance().login("a session the server does not know");
		HashMap<String, String> date = new HashMap<>();
		date.put("data", "2024-01-01");
		final List<ApiResult> got = new ArrayList<>();
		UserApi.getInstance().refresh(Endpoint.getRank, date, got::add);
		await(() -> !got.isEmpty());
		// The ApiResponse carries the server's login-required message, so the error path still
		// parses the body.
		assertEquals("请先登录", ((ApiResponse) got.get(0).bean).getMessage());
	}

	@Test
	public void aLoggedOutCallThatNeedsALoginDropsOnlyItsOwnCachedReply() {
		CacheDao cache = new CacheDao();
		cache.putCache(Endpoint.getRank.getUrl(), "{}");
		cache.putCache(Endpoint.getAppConfig.getUrl(), "{}"); // a key that sorts after the ranking's
		// The test never logs in, so a call to the ranking, which requires login, clears that
		// endpoint's cached entry.
		UserApi.getInstance().request(Endpoint.getRank, null, null);
		assertNull(cache.getCache(Endpoint.getRank.getUrl()));
		assertEquals("{}", cache.getCache(Endpoint.getAppConfig.getUrl()));
	}

	@Test
	public void theCacheStoresRepliesAfterItsDatabaseIsUpgraded() {
		// The shared cache database is closed first so the file can be reopened and rewritten as
		// an old install.
		if (CacheDbHelper.database != null) CacheDbHelper.database.close();
		SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase("51cai4.db", Context.MODE_PRIVATE, null);
		old.execSQL("CREATE TABLE IF NOT EXISTS CACHE(KEY VARCHAR PRIMARY KEY, VALUE TEXT)");
		old.setVersion(5); // installed by an older version of the app
		old.close();
		// Opening through the helper sees stored version 5 and runs its upgrade, which is the path
		// being tested.
		new CacheDbHelper().getWritableDatabase();

		CacheDao cache = new CacheDao();
		cache.putCache(Endpoint.getMyInfo.getUrl(), "{}");
		assertEquals("{}", cache.getCache(Endpoint.getMyInfo.getUrl()));
	}

	@Test
	public void anImageShowsThePlaceholderThenTheFetchedPicture() {
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		ModelProvider.getImageLoader().loadImage(view, server.baseUrl() + "/pic/goods1.png");
		// The placeholder drawable is set synchronously inside loadImage, before any download
		// finishes.
		assertEquals(R.drawable.default_ad_image, shadowOf(view.getDrawable()).getCreatedFromResId());

		// The wait ends once the drawable no longer comes from the placeholder resource, meaning
		// the fetched picture has replaced it.
		await(() -> shadowOf(view.getDrawable()).getCreatedFromResId() != R.drawable.default_ad_image);
		assertTrue(view.getDrawable() instanceof BitmapDrawable);
		assertNotNull(((BitmapDrawable) view.getDrawable()).getBitmap());
	}

	@Test
	public void pushFollowsLoginAndLogout() throws Exception {
		// The uid is turned into a string because the push account and alias are compared as
		// strings.
		String uid = "" + logIn("13800000002").getUid();
		App app = App.getInstance();
		assertTrue(app.isLoggedIn());
		assertTrue(XGPushManager.tags.contains("login"));
		assertEquals(uid, XGPushManager.account);
		assertEquals(uid, MiPushClient.alias);
		assertTrue(MiPushClient.topics.contains("login"));

		// Logging out replaces the login tag and topic with logout, as the assertions below check.
		app.logout();
		assertFalse(app.isLoggedIn());
		assertTrue(XGPushManager.tags.contains("logout"));
		assertFalse(XGPushManager.tags.contains("login"));
		assertFalse(MiPushClient.topics.contains("login"));
	}

	@Test
	public void theMiPushTimerSetsOneAlarmAndClearsIt() {
		Context context = RuntimeEnvironment.getApplication();
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		AlarmTimer timer = new AlarmTimer(context);
		timer.register(false);
		// Registering a second time must not add a second alarm: only one is scheduled.
		timer.register(true);
		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
		assertTrue(timer.isRegistered());

		timer.unregister();
		assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
		assertNotEquals(true, timer.isRegistered());
	}

	/** AlarmManager on a platform that refuses the app exact alarms until it is allowed them. */
	@Implements(AlarmManager.class)
	public static class ExactAlarmsRefused extends ShadowAlarmManager {
		/**
		 * A static flag shared by the shadow and the test, which sets it before each register
		 * call.
		 */
		static boolean allowed;

		@Implementation
		@Override
		protected void setExact(int type, long triggerAtTime, PendingIntent operation) {
			// Refusal takes the form of a SecurityException from setExact, and the allowed path
			// uses the normal shadow.
			if (!allowed) throw new SecurityException("no exact alarms for this app");
			super.setExact(type, triggerAtTime, operation);
		}
	}

	@Test
	@Config(shadows = ExactAlarmsRefused.class)
	public void aRefusedMiPushAlarmIsNotTakenForSetAndIsSetOnTheNextRegister() {
		Context context = RuntimeEnvironment.getApplication();
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		AlarmTimer timer = new AlarmTimer(context);
		ExactAlarmsRefused.allowed = false;
		timer.register(true);
		// A refused alarm leaves the timer unregistered, so the next register call tries again.
		// That is why the second call below sets the alarm.
		assertFalse(timer.isRegistered());

		ExactAlarmsRefused.allowed = true;
		timer.register(true);
		assertTrue(timer.isRegistered());
		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
	}
}
