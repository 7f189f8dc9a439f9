/*
 * Represents one goods entry in a list: id, round number, name, prices, picture, drawing time and
 * category. It can later be overwritten from a full AuctionDetail through setDetail, which also
 * derives the pay type. Two entries count as the same goods when goodsId and auctionNum both
 * match, and string keys of the form "goodsId-auctionNum" identify them.
 */
package com.melverio.android.Bean.auction;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;
import com.melverio.android.Model.api.GoodsType;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class GoodsItem extends ApiResponse implements ResponseParser, Serializable {
	private int goodsId;
	private int auctionNum;
	private int surplusBidNum;
	private String goodsName;
	private int marketPrice;
	private int auctionMaxNum;
	private String pic;
	private String drawingTime;
	private int category;
	private String cateName;
	private GoodsType payType;
	/**
	 * Set only through setDetail; parseResponse leaves it null.
	 */
	private AuctionDetail detail;
	
	@Override
	public final void parseResponse(String response) {
		super.parseResponse(response);
		JSONObject json = parseJsonObjectOrEmpty(response);
		
		this.goodsId = json.optInt("goods_id");
		this.auctionNum = json.optInt("auction_num");
		this.surplusBidNum = json.optInt("surplus_bid_num");
		this.goodsName = json.optString("goods_name");
		this.marketPrice = json.optInt("market_price");
		this.auctionMaxNum = json.optInt("auction_max_num");
		this.pic = json.optString("pic");
		this.drawingTime = json.optString("drawing_on_time");
		this.category = json.optInt("category");
		this.cateName = json.optString("cate_name");
	}
	
	/**
	 * parseResponse never sets the pay type, so it is null until this or setDetail runs.
	 */
	public final void setPayType(GoodsType type) {
		this.payType = type;
	}
	
	public final int getAuctionNum() {
		return auctionNum;
	}
	
	public final String getGoodsName() {
		return goodsName;
	}
	
	public final int getMarketPrice() {
		return marketPrice;
	}
	
	public final int getAuctionMaxNum() {
		return auctionMaxNum;
	}
	
	public final String getPic() {
		return pic;
	}
	
	public final int getGoodsId() {
		return goodsId;
	}
	
	public final GoodsType getPayType() {
		return payType;
	}
	
	public final AuctionDetail getDetail() {
		return detail;
	}
	
	/**
	 * Needs a detail whose tplInfo is non-null, otherwise this throws. Values from the detail
	 * replace those parsed earlier; a detail without pictures keeps the earlier picture.
	 */
	public final void setDetail(AuctionDetail detail) {
		// surplusBidNum, category and cateName keep their parsed values, since the detail carries
		// none of them.
		this.detail = detail;
		this.goodsId = detail.goodsId;
		this.auctionNum = detail.auctionNum;
		this.goodsName = this.detail.tplInfo.goodsName;
		this.auctionMaxNum = this.detail.tplInfo.auctionMaxNum;
		this.marketPrice = this.detail.tplInfo.marketPrice;
		if (!this.detail.tplInfo.pics.isEmpty()) this.pic = (String)this.detail.tplInfo.pics.get(0);
		this.drawingTime = this.detail.tplInfo.drawingOnTime;
		// An isFreeGoods of 0 gives pay and any other value gives free; for example 1 gives free.
		this.payType = (this.detail.tplInfo.isFreeGoods == 0) ? GoodsType.pay : GoodsType.free;
	}

	/**
	 * Compares the decimal strings of goodsId and auctionNum, which amounts to int equality. It
	 * returns true only for a non-null g whose two numbers both match: 12/3 against 12/3 is true,
	 * and 12/3 against 12/4 is false.
	 */
	public final boolean isSameGoods(GoodsItem g) {
		if (g == null || TextUtils.isEmpty(goodsId + "") || !(goodsId + "").equals(g.goodsId + ""))
			return false;
		if (((auctionNum + "") == null && (g.getAuctionNum() + "") == null)
				|| (auctionNum + "").equals(g.getAuctionNum() + "")) {
			return true;
		}
		return false;
	}
	/**
	 * With goodsId 12 and auctionNum 3 only "12-3" matches; a null or empty key gives false.
	 */
	public final boolean matchesKey(String key) {
		if(key == null || TextUtils.isEmpty(key))
			return false;
		String goodKey = goodsId + "-" + auctionNum;
		return key.equals(goodKey);
	}

	/**
	 * With goodsId 12, auctionNum 3 and from "list" this gives "12-3-list". The third segment
	 * means matchesKey never accepts a key built here.
	 */
	public final String buildKey(String from) {
		return goodsId + "-" + auctionNum + "-" + from;
	}
}
