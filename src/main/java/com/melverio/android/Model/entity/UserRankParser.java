package com.melverio.android.Model.entity;

import android.text.TextUtils;

import org.json.JSONObject;

public class UserRankParser extends JsonParser {

	@Override
	public final BaseModel createBean() {
		return new UserRank();
	}

	@Override
	public final BaseModel parseFields(JSONObject json, BaseModel base) {
		if (json != null && base != null) {
			UserRank obj = (UserRank) base;
			super.parseFields(json, obj);

			// These are the same profile keys as UserParser, but UserRank does not extend User,
			// so that parser cannot be reused.
			obj.userId = json.optString("uid");
			obj.nickname = json.optString("nickname");
			obj.province = json.optString("province");
			obj.city = json.optString("city");
			obj.money = json.optString("money");
			
			obj.freeRank = json.optString("free_rank");
			obj.buyGainNum = json.optString("buy_gain_num");
			obj.gainMoneyNum = json.optString("gain_money_num");

			String picUrl = json.optString("pic");
			// An empty pic or the text "null" is stored as an empty string.
			if (TextUtils.isEmpty(picUrl) || "null".equalsIgnoreCase(picUrl)) {
				obj.picUrl = "";
			} else {
				obj.picUrl = picUrl;
			}
		}
		return base;
	}
}
