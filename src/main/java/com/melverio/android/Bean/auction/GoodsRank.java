/*
 * Holds one reward entry of the activity configuration: description, goods id, name, picture,
 * market price and rank. It is built from ActivityConfig's "reward_config" array, and missing
 * numbers read as 0.
 */
package com.melverio.android.Bean.auction;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;

import org.json.JSONObject;

public class GoodsRank extends ApiResponse implements ResponseParser{
	private String desc;
	private int goodsId;
	private String goodsName;
	private String pic;
	private int marketPrice;
	private int rank;
	@Override
	public final void parseResponse(String response) {
		super.parseResponse(response);
		JSONObject json = parseJsonObjectOrEmpty(response);
		this.desc = json.optString("desc");
		this.goodsId = json.optInt("goods_id");
		this.goodsName = json.optString("goods_name");
		this.pic = json.optString("pic");
		this.marketPrice = json.optInt("market_price");
		this.rank = json.optInt("rank");

	}
	public final String getGoodsName() {
		return goodsName;
	}
	public final int getMarketPrice() {
		return marketPrice;
	}
	public final int getRank() {
		return rank;
	}
	public final String getDesc() {
		return desc;
	}

}
