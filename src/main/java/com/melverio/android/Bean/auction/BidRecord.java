/*
 * Holds one bid record row: user id, bid count, nickname, province, city and picture. Under
 * org.json defaults a missing number becomes 0 and a missing string becomes "".
 */
package com.melverio.android.Bean.auction;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;

import org.json.JSONObject;

public class BidRecord extends ApiResponse implements ResponseParser {
	private int uid;
	private int bidNum;
	private String nickname;
	private String province;
	private String city;
	private String pic;
	
	@Override
	public final void parseResponse(String response) {
		super.parseResponse(response);
		JSONObject json = parseJsonObjectOrEmpty(response);
		this.uid = json.optInt("uid");
		this.bidNum = json.optInt("bid_num");
		this.nickname = json.optString("nickname");
		this.province = json.optString("province");
		this.city = json.optString("city");
		this.pic = json.optString("pic");
		
	}
	
	public final int getUid() {
		return uid;
	}
	
	public final int getBidNum() {
		return bidNum;
	}
	
	public final String getNickname() {
		return nickname;
	}
	
	public final String getPic() {
		return pic;
	}
}
