/*
 * A base class for Robolectric tests that run the real app against a fresh ApiServer for each
 * test. Before each test it starts the server, points AppConfig at it and marks the app
 * uninitialised. After each test it waits for all outstanding requests before stopping the server.
 * The await helpers drive the main looper in a loop while real threads do network work.
 * awaitReplies decides that everything is finished by inspecting AsyncTask's serial executor
 * through reflection. The rest are helpers for screenshots, logging in and plain HTTP calls to the
 * server.
 */
package com.melverio.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melverio.android.Bean.auction.UserProfile;
import com.melverio.android.Model.App.App;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api2.LoginCallback;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.Model.request.AppConfig;
import com.melverio.android.stub.ApiServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/** Runs the app against a fresh stand-in server; waits for real network work on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	static { // the JDK's HTTP server answers small replies without waiting for the client's delayed ACK (40 ms a request)
		System.setProperty("sun.net.httpserver.nodelay", "true");
	}

	protected ApiServer server;

	@Before
	public void startServer() {
		server = ApiServer.start();
		// This must be set before any app code builds a request URL, since requests read
		// AppConfig.baseUrl.
		AppConfig.baseUrl = server.baseUrl();
		// statics outlive a test in Robolectric's sandbox: each test starts the app afresh
		App.initialized = false;
	}

	@After
	public void stopServer() {
		awaitReplies(); // the test's requests end with it: none fails in the next test against this stopped server
		server.stop();
	}

	/** Runs the main looper until the condition holds (background requests run on real threads). */
	public static void await(BooleanSupplier condition) {
		// Waiting gives up after ten seconds of wall-clock time.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Each pass first runs everything already due on the main looper, which is where
			// replies from the worker threads are delivered.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				// The short sleep gives the real request threads time to progress between polls.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Moves the main looper's clock on by ms, running what falls due. */
	public static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Like await, but moves the main looper's clock on too, so posts delayed after a reply (a refresh, the 3 s order check) run. */
	public static void awaitTimed(BooleanSupplier condition) {
		await(() -> {
			// Each poll moves the looper clock forward 100 ms on top of the 20 ms real sleep. A
			// post delayed by 3 s therefore runs after about 30 polls.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return condition.getAsBoolean();
		});
	}

	/**
	 * Waits until the app has no request left: they run one at a time on AsyncTask's serial executor, which is then
	 * empty, and their replies (with the requests those send in turn) are handled on the main looper.
	 */
	public static void awaitReplies() {
		await(() -> {
			// The first check rejects the wait while a request is queued or running. The idle that
			// follows can start new requests, so the second check catches those before the wait is
			// allowed to end.
			if (!requestsDone()) return false;
			shadowOf(Looper.getMainLooper()).idle(); // the last replies' handlers may send more
			return requestsDone();
		});
	}

	private static boolean requestsDone() {
		// AsyncTask.SERIAL_EXECUTOR is the shared executor that runs tasks started with execute()
		// one after another.
		Object serial = AsyncTask.SERIAL_EXECUTOR;
		try {
			synchronized (serial) {
				// Holding the executor's lock lets both private fields be read as one consistent
				// snapshot: no task is running and none is queued.
				return field(serial, "mActive") == null && ((Collection<?>) field(serial, "mTasks")).isEmpty();
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Draws the activity's window into target/screens/NAME.png (with @GraphicsMode NATIVE). */
	public static File screenshot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// A window that has not been laid out yet reports zero size, so 480 by 800 is used in that
		// case.
		int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
		// Measuring and laying out with exact specs makes the view tree draw at exactly the size
		// of the bitmap.
		root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, w, h);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		// The target/screens directory is created on first use, relative to the working directory.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value of 100 has no effect here.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** Signs a phone in on the stand-in server as the login dialog would, and answers the session token. */
	protected String signIn(String phone) throws Exception {
		get("/client/public/sendSMS?cell_phone=" + phone + "&type=1");
		return new JSONObject(get("/client/public/appLogin?cell_phone=" + phone + "&verify_code=" + server.smsCode(phone))).getString("");
	}

	/** Logs a phone in through the app's own appLogin request and LoginCallback, as the login dialog does. */
	protected UserProfile logIn(String phone) throws Exception {
		get("/client/public/sendSMS?cell_phone=" + phone + "&type=1");
		HashMap<String, String> params = new HashMap<>();
		params.put("cell_phone", phone);
		params.put("verify_code", server.smsCode(phone));
		final boolean[] answered = new boolean[1];
		// The first callback only marks that a reply arrived. LoginCallback is the part that
		// stores the login in UserApi state.
		UserApi.getInstance().refresh(Endpoint.appLogin, params, result -> answered[0] = true, new LoginCallback(UserApi.getInstance()));
		await(() -> answered[0]);
		// This reads UserApi state after the callbacks have run, so it holds the profile from the
		// login reply.
		return UserApi.getInstance().state.userInfo;
	}

	/** Reads a private field of the app's object, for state that no view shows. */
	public static Object field(Object target, String name) throws Exception {
		// getDeclaredField looks only at the target's own class, so a field declared in a
		// superclass is not found here and the call throws.
		Field f = target.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(target);
	}

	protected String get(String path) throws Exception {
		// This call goes straight to the server with Java's URL stream, bypassing the app's
		// request code and its token.
		try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
