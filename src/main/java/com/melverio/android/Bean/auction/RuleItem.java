/*
 * Holds one guess rule from ActivityConfig's "guess_rule" array, with id, rule id, title and
 * content.
 */
package com.melverio.android.Bean.auction;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;

import org.json.JSONObject;

public class RuleItem extends ApiResponse implements ResponseParser {
	private int id;
	private int ruleId;
	private String title;
	private String content;

	public final String getTitle() {
		return title;
	}

	@Override
	public final void parseResponse(String response) {
		super.parseResponse(response);
		JSONObject json = parseJsonObjectOrEmpty(response);
		this.id = json.optInt("id");
		this.ruleId = json.optInt("rule_id");
		this.title = json.optString("title");
		this.content = json.optString("content");
	}

	public final String getContent() {
		return content;
	}




}
