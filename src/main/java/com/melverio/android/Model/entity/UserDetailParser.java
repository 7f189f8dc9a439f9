package com.melverio.android.Model.entity;

import org.json.JSONObject;

public final class UserDetailParser extends UserParser {

	@Override
	public final BaseModel createBean() {
		return new UserDetail();
	}

	@Override
	public final BaseModel parseFields(JSONObject json, BaseModel base) {
		if (json != null && base != null) {
			UserDetail entry = (UserDetail) base;
			// UserParser fills the profile fields first, and password is stored as received in
			// the JSON.
			super.parseFields(json, entry);
			
			entry.cellPhone = json.optString("cell_phone");
			entry.password = json.optString("password");
			entry.level = json.optString("level");
			entry.credit = json.optString("credit");
			entry.score = json.optString("score");
		}
		return base;
	}

}
