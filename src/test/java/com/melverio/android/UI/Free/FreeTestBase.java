/*
 * Shared helpers for the free-ranking tests on top of AppTestBase. start logs in, runs the app's
 * init and waits until the activity config singleton has been replaced. getAs sends requests with
 * the login token as the cookie, so the server answers for that user. dialogText flattens the
 * shown texts of the newest dialog into one string for matching.
 */
package com.melverio.android.UI.Free;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverio.android.AppTestBase;
import com.melverio.android.Bean.auction.ActivityConfig;
import com.melverio.android.Model.App.App;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Helpers of the free-ranking tests: a logged-in, started app; the server as that user sees it. */
public abstract class FreeTestBase extends AppTestBase {

	/** Logs in and starts the app as the splash does, so the free-ranking config is loaded. */
	protected void start(String phone) throws Exception {
		logIn(phone);
		// The current config is kept so the wait ends only when init installs a new instance,
		// compared by identity rather than by content.
		ActivityConfig before = ActivityConfig.getInstance();
		App.getInstance().init();
		await(() -> ActivityConfig.getInstance() != before);
	}

	/** A GET on the server as the logged-in user. */
	protected JSONObject getAs(String path) throws Exception {
		URLConnection c = new URL(server.baseUrl() + path).openConnection();
		// The login token is sent as the Cookie header value, as it stands.
		c.setRequestProperty("Cookie", App.getInstance().getLoginToken());
		// Reads the whole body as UTF-8 and parses it as a single JSON object; a reply that is not
		// a JSON object throws.
		try (InputStream in = c.getInputStream()) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/** The texts of the newest dialog, if it is showing ("" otherwise). */
	protected static String dialogText() {
		Dialog d = ShadowDialog.getLatestDialog();
		// A missing or dismissed dialog gives the empty string, so waits that match on it keep
		// polling.
		if (d == null || !d.isShowing()) return "";
		StringBuilder sb = new StringBuilder();
		collect(d.getWindow().getDecorView(), sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		// Walks the view tree depth first. Each shown TextView contributes its text followed by
		// '|', so texts appear in layout order.
		if (v instanceof TextView && v.isShown()) sb.append(((TextView) v).getText()).append('|');
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
	}
}
