/*
 * Reads a shared order into a GoodsBase; ShareParser extends it and calls this first.
 */
package com.melverio.android.Model.entity;

import android.text.TextUtils;

import org.json.JSONObject;

public class ShareOrderParser extends JsonParser {

	@Override
	public BaseModel createBean() {
		return new GoodsBase();
	}

	@Override
	public BaseModel parseFields(JSONObject json, BaseModel base) {
		if (json != null && base != null) {
			GoodsBase entry = (GoodsBase) base;
			super.parseFields(json, entry);
			//share id
			entry.shareOrderId = json.optString("share_order_id");
			// The JSON title goes into title, and the share id into shareOrderId.
			entry.title = json.optString("title");
			
			String picUrl = json.optString("share_pic");
			// An empty share_pic or the text "null" in any letter case becomes an empty string, so
			// pic is never null after parsing.
			if (TextUtils.isEmpty(picUrl) || "null".equalsIgnoreCase(picUrl)) {
				entry.pic = "";
			} else {
				entry.pic = picUrl;
			}
		}
		return base;
	}

}
