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
			obj.total = json.optString("total");
			obj.lastPage = json.optString("last");
			obj.perPage =json.optString("per_page");
			obj.currentPage = json.optString("current");
			obj.prevPage = json.optString("prev");
			obj.nextPage = json.optString("next");
		}
		return base;
	}

}
