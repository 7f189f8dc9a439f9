/*
 * Lazily creates one shared RecordCache whose records list holds each element of the app config's
 * new-guide JSON array, in array order.
 */
package com.melverio.android.Model.guide;

import com.melverio.android.Bean.auction.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RecordCache {
    private static RecordCache instance = null;
    public List records = new ArrayList();

    public RecordCache() {
        JSONArray guides = AppConfig.getInstance().getNewGuide();
        for (int i = 0; i < guides.length(); i++) {
            JSONObject guide = guides.optJSONObject(i);
            // optJSONObject yields null for elements that are not objects, so such entries are
            // added as null.
            records.add(guide);
        }
    }

    public static RecordCache getInstance() {
        if (instance == null)
            instance = new RecordCache();
        return instance;
    }
}
