/*
 * Reads a bid reply into an AdItem: ResultParser fills the shared status fields, then the bid
 * state and bid result strings follow.
 */
package com.melverio.android.Model.entity;

import org.json.JSONObject;

public final class BidResultParser extends ResultParser {

	@Override
	public final BaseModel createBean() {
		return new AdItem();
	}

	@Override
	public final BaseModel parseFields(JSONObject json, BaseModel base) {
		if (json != null && base != null) {
			AdItem entry = (AdItem)base;
			super.parseFields(json, entry);
			entry.bidState = json.optString("bid_state");
			entry.bidResult = json.optString("bid_result");
		}
		return base;
	}

}
