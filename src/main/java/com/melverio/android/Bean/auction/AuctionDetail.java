/*
 * Parses one auction round into public fields: ids, round numbers, end flag and join flag. It also
 * builds a ComputingInfo, which keeps this detail as its owner, and a TplInfo from nested objects,
 * and reads lists of WinnerUser and BidUser.
 */
package com.melverio.android.Bean.auction;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class AuctionDetail extends ApiResponse implements ResponseParser, Serializable {
	public int goodsId;
	public int auctionNum;
	public boolean isEndAuction;
	public int newestAuctionNum;
	public ComputingInfo computingInfo;
	public TplInfo tplInfo;
	public ArrayList winners;
	public ArrayList bidUsers;
	public boolean isJoin;
	
	@Override
	public final void parseResponse(String response) {
		super.parseResponse(response);
		JSONObject json = parseJsonObjectOrEmpty(response);
		this.goodsId = json.optInt("goods_id");
		this.auctionNum = json.optInt("auction_num");
		// The key is read exactly as "isEndAuction", in camel case, unlike the snake_case keys
		// around it.
		this.isEndAuction = json.optBoolean("isEndAuction");
		this.newestAuctionNum = json.optInt("newest_auction_num");
		JSONObject computingJson = json.optJSONObject("computing_info");
		// When "computing_info" or "tplInfo" is absent the matching field is not assigned, so it
		// stays null on a fresh object; GoodsItem.setDetail needs tplInfo present.
		if(computingJson != null) {
			this.computingInfo = new ComputingInfo(this, computingJson.toString());
		}
		JSONObject tplJson = json.optJSONObject("tplInfo");
		if(tplJson != null) {
			this.tplInfo = new TplInfo(tplJson.toString());
		}
		this.winners = parseList(json.optJSONArray("winnerUser"), WinnerUser.class);
		this.bidUsers = parseList(json.optJSONArray("bid_user"), BidUser.class);
		this.isJoin = json.optBoolean("is_join");
	}
}
