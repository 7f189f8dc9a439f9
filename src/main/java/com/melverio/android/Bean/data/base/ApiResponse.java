/*
 * Base for the parsed replies. parseResponse reads the common envelope (result, code, msg and a
 * server timestamp) and marks the object parsed; subclasses call it before reading their own keys.
 * The static helpers turn text into JSON without throwing, and parseList builds subclass instances
 * from an array.
 */
package com.melverio.android.Bean.data.base;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.melverio.android.Bean.event.Event;
import com.melverio.android.Model.App.AppState;
import com.melverio.android.Model.request.DebugLog;

public class ApiResponse implements Event, ResponseParser {
    public int code;
    public JSONObject json;
    private String result;
    private String msg;
    private long serverTime;
    public boolean parsed = false;

    /**
     * Each element is read back as a string and parsed by a fresh instance made through the
     * no-argument constructor. A JSON or instantiation failure is logged and the element skipped,
     * so the list can be shorter than the array. A null array gives an empty list.
     */
    public static ArrayList parseList(JSONArray array, Class itemClass) {
        ArrayList list = new ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    ApiResponse item = (ApiResponse) itemClass.newInstance();
                    item.parseResponse(array.getString(i));
                    list.add(item);
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * On malformed text this logs the stack trace and returns an empty object, so callers never
     * get null.
     */
    public static JSONObject parseJsonObject(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * Same as parseJsonObject, but silent on failure.
     */
    public static JSONObject parseJsonObjectOrEmpty(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static JSONArray parseJsonArray(String text) {
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONArray();
        }
    }

    @Override
    public void parseResponse(String response) {
        // Marking the object parsed before reading means invalid JSON still passes isSuccess: the
        // empty object gives an empty result, not "error".
        this.parsed = true;
        this.json = parseJsonObjectOrEmpty(response);
        this.result = this.json.optString("result");
        this.code = this.json.optInt("code");
        this.msg = this.json.optString("msg");
        this.serverTime = this.json.optLong("");
        // Only a reply's envelope (with its result) carries the server time: list items parsed
        // with this class, such as notices, hold their own value under the same key.
        if (this.serverTime > 0 && this.json.has("result")) {
            // difference in seconds between the server's timestamp and the local clock
            AppState.serverTimeOffset = (int) (this.serverTime - ((long) ((int) (Calendar.getInstance().getTimeInMillis() / 1000))));
            DebugLog.log("" + AppState.serverTimeOffset);
        }
    }

    /**
     * Returns false before any parse or when result is "error". Any other result, including an
     * absent one read as empty, counts as success.
     */
    public final boolean isSuccess() {
        if (!this.parsed || this.result.equals("error") || this.result == null) {
            return false;
        }
        return true;
    }

    public final String getMessage() {
        return this.msg == null ? "" : this.msg;
    }

    public final boolean hasMessage() {
        return !getMessage().equals("");
    }
}
