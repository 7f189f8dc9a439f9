package com.melverio.android.Bean.auction;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;
import com.melverio.android.Model.request.CommonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Results go into static fields, so each parse replaces the ranking seen by every caller, not just
 * by this instance.
 */
public class RankBean extends ApiResponse implements ResponseParser {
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
		JSONObject topArray = json.optJSONObject("top_map");
		topMap = new TopMap(this);
		if(topArray != null){
			topMap.beginTime = CommonUtils.parseDate(topArray.optString("begin_tm"));
			topMap.endTime = CommonUtils.parseDate(topArray.optString("end_tm"));
			topMap.pic = topArray.optString("pic");
		}

		JSONObject myRankArray = json.optJSONObject("my_rank");
		myRank = new MyRank(this);
		if(myRankArray != null){
			myRank.uid = myRankArray.optString("uid");
			myRank.nickname = myRankArray.optString("nickname");
			myRank.pic = myRankArray.optString("pic");
			myRank.money = myRankArray.optString("money");
			myRank.lastBidTime = CommonUtils.parseDate(myRankArray.optString("last_bid_tm"));
			myRank.gainMoneyNum = myRankArray.optInt("gain_money_num");
			myRank.buyGainNum = myRankArray.optString("buy_gain_num");
			myRank.freeRank = myRankArray.optInt("free_rank");
		}

		// "rank_history" is optional. When it is absent, rankHistory is left untouched and keeps
		// any value from an earlier parse.
		JSONObject rankHistoryArray = json.optJSONObject("rank_history");
		if(rankHistoryArray != null){
			rankHistory = new RankHistory(this);
			rankHistory.rankDate = CommonUtils.parseDate(rankHistoryArray.optString("rank_date"));
			rankHistory.joinNum = rankHistoryArray.optString("join_num");
			rankHistory.ruleId = rankHistoryArray.optString("rule_id");
			rankHistory.rewardConfigId = rankHistoryArray.optString("reward_config_id");

		}
	}
}
