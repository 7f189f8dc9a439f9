/*
 * Copies six paging keys from a JSON object into a CountInfo, each kept as the raw string.
 */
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
			CountInfo entry = (CountInfo) base;
			super.parseFields(json, entry);
			// Nothing is converted to numbers; a missing key becomes an empty string, not zero.
			entry.total = json.optString("total");
			entry.lastPage = json.optString("last");
			entry.perPage =json.optString("per_page");
			entry.currentPage = json.optString("current");
			entry.prevPage = json.optString("prev");
			entry.nextPage = json.optString("next");
		}
		return base;
	}

}
