/*
 * Holds one bidder of an auction round, with only a user id and picture, parsed from one element
 * of AuctionDetail's "bid_user" array.
 */
package com.melverio.android.Bean.auction;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;

import java.io.Serializable;

import org.json.JSONObject;

public class BidUser extends ApiResponse implements ResponseParser, Serializable {
	public int uid;
	public String pic;
	@Override
	public final void parseResponse(String response) {
		super.parseResponse(response);
		JSONObject json = parseJsonObjectOrEmpty(response);
		this.uid = json.optInt("uid");
		this.pic = json.optString("pic");
	}
}
