/*
 * Parses a reply whose "content" array becomes TitleInfo entries.
 */
package com.melverio.android.Bean.auction;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;

import java.util.ArrayList;

public class ItemListBean extends ApiResponse implements ResponseParser {
	private ArrayList items;
	
	@Override
	public final void parseResponse(String response) {
		super.parseResponse(response);
		// On a failed reply items is not assigned, so it stays null on a fresh object.
		if(isSuccess()) {
			items = parseList(parseJsonObjectOrEmpty(response).optJSONArray("content"), TitleInfo.class);
		}
	}
	
	public final ArrayList getItems() {
		return items;
	}
}
