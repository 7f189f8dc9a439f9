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
			OrderResult obj = (OrderResult) base;
			super.parseFields(json, obj);

			// tradeNo comes from tn; OrderResult.isValid needs tradeNo or para to be non-empty
			// after a successful result.
			obj.tradeNo = json.optString("tn");
			obj.orderNo = json.optString("order_no");
			obj.para = json.optString("para");
		}
		return base;
	}

}
