/*
 * Holds the template data of an auction round: status, free flag, times, periods, name,
 * description, prices, content and picture list. It is built by AuctionDetail from its "tplInfo"
 * object and feeds GoodsItem.setDetail.
 */
package com.melverio.android.Bean.auction;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;
import com.melverio.android.Model.request.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TplInfo extends ApiResponse implements ResponseParser, Serializable {

	public int auctionStatus;
	public String endTime;
	public int isFreeGoods;
	public String drawingOnTime;
	public String sscMaxAnnouncedTime;
	public String newSscPeriod;
	public String sscPeriod;
	public String goodsName;
	public String description;
	public int marketPrice;
	public int auctionMaxNum;
	public ArrayList pics;
	public String content;


	/**
	 * The constructor parses at once, so a new instance is already filled.
	 */
	public TplInfo(String response) {
		parseResponse(response);
	}
	/**
	 * Each call parses the stored string again and returns a new Calendar; the time fields
	 * themselves stay as raw strings.
	 */
	public final Calendar getDrawingTime() {
		return CommonUtils.parseDate(drawingOnTime);
	}
	public final Calendar getEndTime() {
		return CommonUtils.parseDate(endTime);
	}
	public final Calendar getSscMaxAnnouncedTime() {
		return CommonUtils.parseDate(sscMaxAnnouncedTime);
	}
	@Override
	public final void parseResponse(String response) {
		super.parseResponse(response);
		JSONObject json = parseJsonObjectOrEmpty(response);

		this.auctionStatus = json.optInt("auction_status");
		this.endTime = json.optString("end_tm");
		this.isFreeGoods = json.optInt("is_free_goods");
		this.drawingOnTime = json.optString("drawing_on_time");
		this.sscMaxAnnouncedTime = json.optString("ssc_max_announced_tm");
		this.newSscPeriod = json.optString("new_ssc_period");
		this.sscPeriod = json.optString("ssc_period");
		this.goodsName = json.optString("goods_name");
		this.description = json.optString("description");
		this.marketPrice = json.optInt("market_price");
		this.auctionMaxNum = json.optInt("auction_max_num");
		this.content = json.optString("content");

		JSONArray pics = json.optJSONArray("pics");
		// The list is always created, even when "pics" is missing, so it is empty rather than
		// null; GoodsItem.setDetail depends on this for its isEmpty check.
		this.pics = new ArrayList();
		for (int i = 0; pics != null && i < pics.length(); i++) {
			String item = pics.optString(i);
			this.pics.add(item);
		}
	}
}
