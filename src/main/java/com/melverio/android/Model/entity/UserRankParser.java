/*
 * Fills a UserRank from one JSON object: profile, money, free rank and gain counts are copied as
 * strings, and the pic url is normalized.
 */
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
			UserRank entry = (UserRank) base;
			super.parseFields(json, entry);

			// These are the same profile keys as UserParser, but UserRank does not extend User,
			// so that parser cannot be reused.
			entry.userId = json.optString("uid");
			entry.nickname = json.optString("nickname");
			entry.province = json.optString("province");
			entry.city = json.optString("city");
			entry.money = json.optString("money");
			
			// The money, rank and gain values are kept as text and are not parsed as numbers.
			entry.freeRank = json.optString("free_rank");
			entry.buyGainNum = json.optString("buy_gain_num");
			entry.gainMoneyNum = json.optString("gain_money_num");

			String picUrl = json.optString("pic");
			// Example: a pic of "NULL" or a missing pic gives an empty picUrl; any other text is
			// kept as it is.
			if (TextUtils.isEmpty(picUrl) || "null".equalsIgnoreCase(picUrl)) {
				entry.picUrl = "";
			} else {
				entry.picUrl = picUrl;
			}
		}
		return base;
	}
}
