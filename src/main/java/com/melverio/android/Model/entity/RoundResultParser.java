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
			Announcement obj = (Announcement) base;
			super.parseFields(json, obj);
			
			obj.period = json.optString("period");
			// Field time is filled from the key tm, and result stays a plain string.
			obj.time = json.optString("tm");
			obj.result = json.optString("result");
		}
		return base;
	}

}
