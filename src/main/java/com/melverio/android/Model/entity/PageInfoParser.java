package com.melverio.android.Model.entity;

import org.json.JSONObject;

public final class PageInfoParser extends JsonParser {

	@Override
	public final BaseModel newModel() {
		return new CountInfo();
	}

	@Override
	public final BaseModel parse(JSONObject json, BaseModel base) {
		if (json != null && base != null) {
			CountInfo obj = (CountInfo) base;
			super.parse(json, obj);
			// All paging values stay strings, and a missing key gives an empty string, so numeric
			// use needs parsing and an empty check.
			obj.total = json.optString("total");
			obj.last = json.optString("last");
			obj.perPage =json.optString("per_page");
			obj.current = json.optString("current");
			obj.prev = json.optString("prev");
			obj.next = json.optString("next");
		}
		return base;
	}

}
