/*
 * Reads an id and title straight from the top level of the reply JSON, after the base class has
 * parsed the envelope.
 */
package com.melverio.android.Bean.auction;

import org.json.JSONObject;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;

public class TitleInfo extends ApiResponse implements ResponseParser {
    private int id;
    private String title;
    private String subtitle;

    public final int getId() {
        return this.id;
    }

    @Override
    public final void parseResponse(String response) {
        super.parseResponse(response);
        // Unparseable text becomes an empty object, so the title then reads as an empty string and
        // the id as 0.
        JSONObject json = parseJsonObjectOrEmpty(response);
        this.id = json.optInt("");
        this.title = json.optString("title");
        this.subtitle = json.optString("");
    }

    public final String getTitle() {
        return this.title;
    }
}
