/*
 * Parses the top-level "bid_list" array into AuctionStatus entries. This is the same key and
 * element type AuctionBidInfo reads, but not nested under "content".
 */
package com.melverio.android.Bean.auction;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 出价列表的内容实体类
 */
public class BidListBean extends ApiResponse implements ResponseParser{
	private ArrayList bids;
	@Override
	public final void parseResponse(String response) {
		super.parseResponse(response);
		JSONObject json = parseJsonObjectOrEmpty(response);
		this.bids = parseList(json.optJSONArray("bid_list"), AuctionStatus.class);
	}
	
	public final ArrayList getBids() {
		return bids;
	}
}
