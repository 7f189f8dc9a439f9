/*
 * Reads result, code and the msg array of a reply into a MessageResult.
 */
package com.melverio.android.Model.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MessageResultParser extends JsonParser {

	@Override
	public final BaseModel createBean() {
		return new MessageResult();
	}

	@Override
	public final BaseModel parseFields(JSONObject json, BaseModel base) {
		if (json != null && base != null) {
			MessageResult entry = (MessageResult) base;
			super.parseFields(json, entry);
			entry.result = json.optString("result");
			entry.code = json.optString("code");
			
			JSONArray array = json.optJSONArray("msg");
			// messages is left untouched when msg is missing or not an array, so it stays null on
			// a fresh bean.
			if(array != null){
				List<String> msgList = new ArrayList<String>();
				for(int i=0; i< array.length(); i++){
					// optString keeps every element and turns numbers into text; nothing is
					// filtered here, unlike PrizeDetailParser.
					String msg = array.optString(i);
					msgList.add(msg);
				}
				entry.messages = msgList;
			}
		}
		return base;
	}

}
