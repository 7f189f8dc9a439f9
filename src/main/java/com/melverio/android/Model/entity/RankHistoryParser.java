/*
 * Copies rank_date and join_num from a JSON object into a RankHistory after the base JsonParser
 * pass.
 */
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
			RankHistory entry = (RankHistory) base;
			super.parseFields(json, entry);
			
			// Missing keys give empty strings, not null.
			entry.rankDate = json.optString("rank_date");
			entry.joinNum = json.optString("join_num");

		}
		return base;
	}

}
