/*
 * Stand-in for the Umeng analytics agent (com.d.a.g): sends nothing; logs the events and keeps
 * them, and the page and session calls, in public lists a test can read.
 *   a(String) a page is shown, b(String) it is left, b(Context) an activity resumes,
 *   a(Context) it pauses, a(Context, String) an event, a(Context, String, HashMap) an event
 *   with attributes.
 */
package com.d.a;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class g {

	private static final String TAG = "Analytics";

	/** Event ids in the order sent. */
	public static final List<String> events = new ArrayList<String>();
	/** Pages and sessions: "pageStart:x", "pageEnd:x", "resume:Cls", "pause:Cls". */
	public static final List<String> pages = new ArrayList<String>();

	public static void a(String page) {
		pages.add("pageStart:" + page);
	}

	public static void b(String page) {
		pages.add("pageEnd:" + page);
	}

	public static void b(Context context) {
		pages.add("resume:" + context.getClass().getSimpleName());
	}

	public static void a(Context context) {
		pages.add("pause:" + context.getClass().getSimpleName());
	}

	public static void a(Context context, String eventId) {
		a(context, eventId, null);
	}

	public static void a(Context context, String eventId, HashMap attributes) {
		Log.d(TAG, eventId + (attributes == null ? "" : " " + attributes));
		events.add(eventId);
	}
}
