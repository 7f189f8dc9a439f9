/*
 * Builds a User from one user item; AuctionParser uses it for each bid_user element.
 */
package com.melverio.android.Model.entity;

import android.text.TextUtils;

import org.json.JSONObject;

public class UserParser extends JsonParser {

	@Override
	public BaseModel createBean() {
		return new User();
	}

	@Override
	public BaseModel parseFields(JSONObject json, BaseModel base) {
		if (json != null && base != null) {
			// The cast comes first; super.parseFields adds nothing.
			User entry = (User) base;
			super.parseFields(json, entry);
			entry.userId = json.optString("uid");
			entry.nickname = json.optString("nickname");
			entry.province = json.optString("province");
			entry.city = json.optString("city");

			String picUrl = json.optString("pic");
			// A blank or "null" pic becomes "", so picUrl is never null or the text "null".
			if (TextUtils.isEmpty(picUrl) || "null".equalsIgnoreCase(picUrl)) {
				entry.picUrl = "";
			} else {
				entry.picUrl = picUrl;
			}
		}
		return base;
	}

}
