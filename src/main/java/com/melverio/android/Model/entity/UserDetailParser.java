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
			UserDetail obj = (UserDetail) base;
			// UserParser fills the profile fields first, and password is stored as received in
			// the JSON.
			super.parseFields(json, obj);
			
			obj.cellPhone = json.optString("cell_phone");
			obj.password = json.optString("password");
			obj.level = json.optString("level");
			obj.credit = json.optString("credit");
			obj.score = json.optString("score");
		}
		return base;
	}

}
