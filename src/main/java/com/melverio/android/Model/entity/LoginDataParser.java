/*
 * Reads a login reply into a WinnerOrder holding a Result, a UserDetail from user_info, and the
 * sid string.
 */
package com.melverio.android.Model.entity;

import org.json.JSONObject;

public final class LoginDataParser extends JsonParser {

	@Override
	public final BaseModel createBean() {
		return new WinnerOrder();
	}

	@Override
	public final BaseModel parseFields(JSONObject json, BaseModel base) {
		if (json != null && base != null) {
			WinnerOrder entry = (WinnerOrder) base;
			super.parseFields(json, entry);

			ResultParser resultParser = new ResultParser();
			// The same top-level json is passed here, so result, code and msg come from the outer
			// reply.
			entry.result = (Result) resultParser.parse(json);

			UserDetailParser userParser = new UserDetailParser();
			entry.userInfo = (UserDetail) userParser.parse(json.optJSONObject("user_info"));

			entry.sid = json.optString("sid");
		}
		return base;
	}

}
