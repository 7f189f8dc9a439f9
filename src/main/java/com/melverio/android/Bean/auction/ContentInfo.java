/*
 * Reads a titled content item from the content object of a successful reply, after the base class
 * has parsed the envelope; the getters return the parsed text.
 */
package com.melverio.android.Bean.auction;

import org.json.JSONObject;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;

public class ContentInfo extends ApiResponse implements ResponseParser {
    private int id;
    private String title;
    private String description;
    private String content;
    private String url;

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final void parseResponse(String response) {
        super.parseResponse(response);
        // A failed reply, or one without a content object, leaves the strings null and the id 0,
        // so the getters can return null.
        if (isSuccess()) {
            JSONObject content = parseJsonObjectOrEmpty(response).optJSONObject("content");
            if (content != null) {
                this.id = content.optInt("");
                this.title = content.optString("title");
                this.description = content.optString("");
                this.content = content.optString("content");
                this.url = content.optString("url");
            }
        }
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getContent() {
        return this.content;
    }
}
