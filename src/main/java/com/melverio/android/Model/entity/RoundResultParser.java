/*
 * Reads one round record into an Announcement: period, the tm key as time, and result.
 */
package com.melverio.android.Model.entity;

import org.json.JSONObject;

public final class RoundResultParser extends JsonParser {

	@Override
	public final BaseModel createBean() {
		return new Announcement();
	}

	@Override
	public final BaseModel parseFields(JSONObject json, BaseModel base) {
		if (json != null && base != null) {
			Announcement entry = (Announcement) base;
			super.parseFields(json, entry);
			
			// Each value stays a string; missing keys become empty strings.
			entry.period = json.optString("period");
			entry.time = json.optString("tm");
			entry.result = json.optString("result");
		}
		return base;
	}

}
