package com.melverio.android.Model.entity;

import org.json.JSONObject;

public final class PageInfoParser extends JsonParser {

	@Override
	public final BaseModel createBean() {
		return new CountInfo();
	}

	@Override
	public final BaseModel parseFields(JSONObject json, BaseModel base) {
		if (json != null && base != null) {
			CountInfo obj = (CountInfo) base;
			super.parseFields(json, obj);
			// All paging values stay strings, and a missing key gives an empty string, so numeric
			// use needs parsing and an empty check.
			obj.count = json.optString("total");
			obj.timeout = json.optString("last");
			obj.result =json.optString("per_page");
			obj.issue = json.optString("current");
			obj.score = json.optString("prev");
			obj.delay = json.optString("next");
		}
		return base;
	}

}
