/*
 * Holds one buy-gain rule from ActivityConfig's "buy_gain_rule" array, with an id and note read as
 * strings.
 */
package com.melverio.android.Bean.auction;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;

import org.json.JSONObject;

public class GuideItem extends ApiResponse implements ResponseParser {
	private int title;
	private int content;
	private String note;
	private String id;

	public final String getId() {
		return id;
	}

	@Override
	public final void parseResponse(String response) {
		super.parseResponse(response);
		JSONObject json = parseJsonObjectOrEmpty(response);
		// title and content are read with optInt, so "5" gives 5 while non-numeric text or a
		// missing key gives 0.
		title = json.optInt("title");
		id = json.optString("id");
		content = json.optInt("content");
		note = json.optString("note");

	}
	public final int getContent() {
		return content;
	}
	public final String getNote() {
		return note;
	}
}
