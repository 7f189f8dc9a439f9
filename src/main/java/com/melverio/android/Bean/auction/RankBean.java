/*
 * Parses the ranking reply into a RankItem list and three holders: TopMap with period and picture,
 * MyRank with the user's own entry, and RankHistory. The results go into static fields, so they
 * are shared by all RankBean instances and each parse replaces them. The holders keep a reference
 * back to the parsing bean.
 */
package com.melverio.android.Bean.auction;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;
import com.melverio.android.Model.request.CommonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankBean extends ApiResponse implements ResponseParser {
	/**
	 * Being static, these are overwritten by whichever RankBean parsed last, and readers reach
	 * them through the class rather than an instance.
	 */
	public static TopMap topMap;
	public static MyRank myRank;
	public static RankHistory rankHistory;
	public static ArrayList rankList;

	@Override
	public final void parseResponse(String response) {
		super.parseResponse(response);
		JSONObject json = parseJsonObjectOrEmpty(response);

		JSONArray rankArray = json.optJSONArray("rank_ls");
		rankList = parseList(rankArray, RankItem.class);

		// Each nested holder keeps a reference back to this bean as its owner. A missing
		// "top_map" or "my_rank" (an error reply) leaves its new holder empty.
		JSONObject topJson = json.optJSONObject("top_map");
		topMap = new TopMap(this);
		if(topJson != null){
			topMap.beginTime = CommonUtils.parseDate(topJson.optString("begin_tm"));
			topMap.endTime = CommonUtils.parseDate(topJson.optString("end_tm"));
			topMap.pic = topJson.optString("pic");
		}

		JSONObject myRankJson = json.optJSONObject("my_rank");
		myRank = new MyRank(this);
		if(myRankJson != null){
			myRank.uid = myRankJson.optString("uid");
			myRank.nickname = myRankJson.optString("nickname");
			myRank.pic = myRankJson.optString("pic");
			myRank.money = myRankJson.optString("money");
			myRank.lastBidTime = CommonUtils.parseDate(myRankJson.optString("last_bid_tm"));
			myRank.gainMoneyNum = myRankJson.optInt("gain_money_num");
			myRank.buyGainNum = myRankJson.optString("buy_gain_num");
			myRank.freeRank = myRankJson.optInt("free_rank");
		}

		// Unlike topMap and myRank, rankHistory is replaced only when "rank_history" is present,
		// so a reply without it leaves the previous parse's history in place; before any such
		// reply it is null.
		JSONObject rankHistoryJson = json.optJSONObject("rank_history");
		if(rankHistoryJson != null){
			rankHistory = new RankHistory(this);
			rankHistory.rankDate = CommonUtils.parseDate(rankHistoryJson.optString("rank_date"));
			rankHistory.joinNum = rankHistoryJson.optString("join_num");
			rankHistory.ruleId = rankHistoryJson.optString("rule_id");
			rankHistory.rewardConfigId = rankHistoryJson.optString("reward_config_id");

		}
	}
}
