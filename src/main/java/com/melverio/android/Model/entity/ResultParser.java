package com.melverio.android.Model.entity;

import org.json.JSONObject;

public class ResultParser extends JsonParser {

	@Override
	public BaseModel newModel() {
		return new Result();
	}

	@Override
	public BaseModel parse(JSONObject json, BaseModel base) {
		if (json != null && base != null) {
			Result obj = (Result) base;
			super.parse(json, obj);
			// result drives Result.isFailed, where only "ok" in any letter case counts as success.
			obj.result = json.optString("result");
			obj.code = json.optString("code");
			obj.message = json.optString("msg");
		}
		return base;
	}

}
