/*
 * Copies result, code and msg into a Result; several parsers extend it.
 */
package com.melverio.android.Model.entity;

import org.json.JSONObject;

public class ResultParser extends JsonParser {

	@Override
	public BaseModel createBean() {
		return new Result();
	}

	@Override
	public BaseModel parseFields(JSONObject json, BaseModel base) {
		if (json != null && base != null) {
			Result entry = (Result) base;
			super.parseFields(json, entry);
			// A missing result key gives an empty string, which isFailed treats as failure.
			entry.result = json.optString("result");
			entry.code = json.optString("code");
			entry.message = json.optString("msg");
		}
		return base;
	}

}
