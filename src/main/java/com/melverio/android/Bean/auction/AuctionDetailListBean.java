/*
 * Parses a reply whose body is a JSON array rather than an object, passing it to parseList with
 * AuctionDetail.class to build the list of details.
 */
package com.melverio.android.Bean.auction;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;

import java.util.ArrayList;

public class AuctionDetailListBean extends ApiResponse implements ResponseParser {
	private ArrayList details;
	
	@Override
	public final void parseResponse(String response) {
		super.parseResponse(response);
		details = parseList(parseJsonArray(response), AuctionDetail.class);
	}
	public final ArrayList getDetails() {
		return details;
	}
}
