/*
 * Wrapper over the Umeng MobclickAgent analytics API. init stores the application context in a
 * static field that each tracking call passes to MobclickAgent.onEvent, so init must run before
 * any event is recorded.
 */
package com.melverio.android.UI.period;

import android.content.Context;
import android.text.TextUtils;

import com.melverio.android.Model.App.App;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public final class StatsTracker {
    private static Context context = null;

    public static void init() {
        context = App.getInstance().getApplicationContext();
    }

    public static void trackEvent(String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void trackEventWithParam(String eventId, String key, String value) {
        HashMap<String, String> map = new HashMap<String, String>();
        // A null or empty key sends the event with an empty attribute map instead of a null key.
        if (!TextUtils.isEmpty(key)) {
            map.put(key, value);
        }

        MobclickAgent.onEvent(context, eventId, map);
    }

    /**
     * 首次启动时追加_new后缀；否则不追加
     */
    public static void trackEventForVersion(String eventId) {
        // Example: "goodsdetail_enter" is reported as "goodsdetail_enter_new" when App reports a
        // first launch.
        if (App.getInstance().isFirstLaunch()) {
            MobclickAgent.onEvent(context, eventId + "_new");
        } else {
            MobclickAgent.onEvent(context, eventId);
        }
    }
}
