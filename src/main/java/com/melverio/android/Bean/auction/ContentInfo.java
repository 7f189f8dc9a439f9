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
    public final void parseResponse(String str) {
        super.parseResponse(str);
        if (isSuccess()) {
            JSONObject optJSONObject = parseJsonObjectOrEmpty(str).optJSONObject("content");
            if (optJSONObject != null) {
                this.id = optJSONObject.optInt("");
                this.title = optJSONObject.optString("title");
                this.description = optJSONObject.optString("");
                this.content = optJSONObject.optString("content");
                this.url = optJSONObject.optString("url");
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
