/*
 * Parses a page of bid records together with its paging data. The same "bid_list" key as in
 * BidListBean yields BidRecord entries here, and "pageInfo" goes through PageInfoParser.
 */
package com.melverio.android.Bean.auction;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;
import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.entity.PageInfoParser;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 出价记录的列表实体类
 * 说明：包含pageinfo
 */
public class BidPageBean extends ApiResponse implements ResponseParser {
	private ArrayList bidList;
	private CountInfo pageInfo;
	@Override
	public final void parseResponse(String response) {
		super.parseResponse(response);
		// Uses the inherited json field set by the base call instead of parsing the string again,
		// so super.parseResponse must run first.
		JSONObject json = this.json;
		this.bidList = parseList(json.optJSONArray("bid_list"), BidRecord.class);
		JSONObject pageJson = json.optJSONObject("pageInfo");
		// The parser's result is cast to CountInfo before it is stored.
		this.pageInfo = (CountInfo) new PageInfoParser().parse(pageJson);
	}

	public final CountInfo getPageInfo() {
		return pageInfo;
	}
	
	public final ArrayList getBidList() {
		return bidList;
	}
}
