/*
 * Holds one winner of an auction round, parsed from AuctionDetail's "winnerUser" array. It carries
 * goods id, round number, winning price, bid count, user id, nickname, picture, province and city,
 * all as public fields, with 0 or "" for any missing key.
 */
package com.melverio.android.Bean.auction;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;

import java.io.Serializable;

import org.json.JSONObject;

public class WinnerUser extends ApiResponse implements ResponseParser, Serializable {
	public int goodsId;
	public int auctionNum;
	public int winnerPrice;
	public int bidNum;
	public int uid;
	public String nickname;
	public String pic;
	public String province;
	public String city;
	
	@Override
	public final void parseResponse(String response) {
		super.parseResponse(response);
		JSONObject json = parseJsonObjectOrEmpty(response);
		this.goodsId = json.optInt("goods_id");
		this.auctionNum = json.optInt("auction_num");
		this.winnerPrice = json.optInt("winner_price");
		this.bidNum = json.optInt("bid_num");
		this.uid = json.optInt("uid");
		this.nickname = json.optString("nickname");
		this.pic = json.optString("pic");
		this.province = json.optString("province");
		this.city = json.optString("city");
	}
}
