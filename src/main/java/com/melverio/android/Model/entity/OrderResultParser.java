/*
 * Reads an order reply into an OrderResult, storing tn as tradeNo on top of the ResultParser
 * fields.
 */
package com.melverio.android.Model.entity;

import org.json.JSONObject;

public final class OrderResultParser extends ResultParser {

	@Override
	public final BaseModel createBean() {
		return new OrderResult();
	}

	@Override
	public final BaseModel parseFields(JSONObject json, BaseModel base) {
		if (json != null && base != null) {
			OrderResult entry = (OrderResult) base;
			super.parseFields(json, entry);

			// A missing key leaves an empty string, which OrderResult treats as absent.
			entry.tradeNo = json.optString("tn");
			entry.orderNo = json.optString("order_no");
			entry.para = json.optString("para");
		}
		return base;
	}

}
