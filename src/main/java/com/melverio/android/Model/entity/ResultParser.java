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
			Result obj = (Result) base;
			super.parseFields(json, obj);
			// result drives Result.isFailed, where only "ok" in any letter case counts as success.
			obj.result = json.optString("result");
			obj.code = json.optString("code");
			obj.message = json.optString("msg");
		}
		return base;
	}

}
