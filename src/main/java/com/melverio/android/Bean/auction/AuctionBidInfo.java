/*
 * Parses one bid-status reply in which every value sits under a "content" object. That object
 * supplies the user's rank, paid and free bid lists (both as AuctionStatus), counters and flags.
 * The rank is parsed by a separate UserRankInfo from the nested object's text.
 */
package com.melverio.android.Bean.auction;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;

import java.util.ArrayList;

import org.json.JSONObject;

public class AuctionBidInfo extends ApiResponse implements ResponseParser{
	private UserRankInfo myRank;
	private ArrayList bidList;
	private ArrayList freeBidList;// 免费出价记录
	private int noHandleNum;
	private double slideGainSum;
	private boolean isEnd;
	private boolean canBid;
	private int freeGainNum;
	@Override
	public final void parseResponse(String response) {
		super.parseResponse(response);
		JSONObject json = parseJsonObject(response);
		JSONObject content = json.optJSONObject("content");
		myRank = new UserRankInfo();
		// The nested "myRank" object, spelled in camel case unlike the other keys, is turned back
		// into a string so UserRankInfo can parse it through its own parseResponse.
		myRank.parseResponse(content.optJSONObject("myRank").toString());
		bidList = parseList(content.optJSONArray("bid_list"), AuctionStatus.class);
		freeBidList = parseList(content.optJSONArray("free_bid_list"), AuctionStatus.class);
		noHandleNum = content.optInt("no_handle_num");
		// optDouble defaults to NaN, not 0, so a missing "slide_gain_sum" gives NaN; the int and
		// boolean reads default to 0 and false.
		slideGainSum = content.optDouble("slide_gain_sum");
		isEnd = content.optBoolean("is_end");
		canBid = content.optBoolean("can_bid");
		freeGainNum = content.optInt("free_gain_num");
	}
	public final double getSlideGainSum() {
		return slideGainSum;
	}
	
	public final UserRankInfo getMyRank() {
		return myRank;
	}
	
	public final ArrayList getBidList() {
		return bidList;
	}
	
	public final ArrayList getFreeBidList() {
		return freeBidList;
	}
	
	public final boolean isEnd() {
		return isEnd;
	}
	
	public final int getFreeGainNum() {
		return freeGainNum;
	}
}
