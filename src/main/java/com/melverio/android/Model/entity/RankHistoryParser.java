package com.melverio.android.Model.entity;

import org.json.JSONObject;

public final class RankHistoryParser extends JsonParser {

	@Override
	public final BaseModel createBean() {
		return new RankHistory();
	}

	@Override
	public final BaseModel parseFields(JSONObject json, BaseModel base) {
		if (json != null && base != null) {
			RankHistory obj = (RankHistory) base;
			super.parseFields(json, obj);
			
			// Both values are kept as strings, and missing keys become empty strings.
			obj.rankDate = json.optString("rank_date");
			obj.joinNum = json.optString("join_num");

		}
		return base;
	}

}
