/*
 * Reads a prize record into a BidList: name and num, a winner list read by WinnerParser through
 * ListParser, and a filtered list of log picture urls.
 */
package com.melverio.android.Model.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PrizeDetailParser extends JsonParser {

	@Override
	public final BaseModel createBean() {
		return new BidList();
	}

	@Override
	public final BaseModel parseFields(JSONObject json, BaseModel base) {
		if (json != null && base != null) {
			BidList entry = (BidList) base;
			super.parseFields(json, entry);
			
			entry.name = json.optString("name");
			entry.num = json.optString("num");
			
			ListParser winnerParser = new ListParser(WinnerParser.class);
			entry.info = winnerParser.parse(json.optJSONArray("info"));
			
			JSONArray logPics = json.optJSONArray("log_pics");
			List<String> logPicsList = new ArrayList<String>();
		    // The null check inside the loop condition makes an absent log_pics yield an empty
		    // list, never null.
		    for(int i=0; logPics != null && i< logPics.length(); i++){
		    	String url = logPics.optString(i);
				// Empty entries and the text "null" in any letter case are dropped.
				if(!TextUtils.isEmpty(url) && !"null".equalsIgnoreCase(url)){
					logPicsList.add(url);
				}
		    }
		    entry.logPics = logPicsList;
			
		}
		return base;
	}

}
