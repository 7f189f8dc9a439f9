package com.melverio.android.Model.entity;

import org.json.JSONObject;

public final class RankPageParser extends JsonParser {

	@Override
	public final BaseModel createBean() {
		return new RankPage();
	}

	@Override
	public final BaseModel parseFields(JSONObject json, BaseModel base) {
		if (json != null && base != null) {
			RankPage obj = (RankPage) base;
			super.parseFields(json, obj);
			
			// parse top map
			ActivityParser ap = new ActivityParser();
			// The cast throws ClassCastException unless ActivityParser yields a TopMapInfo.
			obj.topMap =(TopMapInfo) ap.parse(json.optJSONObject("top_map"));
			
			// parse my rank
			UserRankParser urp = new UserRankParser();
			// The key is my_rank here, while GuessInfoParser reads myRank.
			obj.myRank = (UserRank)urp.parse(json.optJSONObject("my_rank"));
			
			//Rank History
			RankHistoryParser histP = new RankHistoryParser();
			obj.rankHistory = (RankHistory)histP.parse(json.optJSONObject("rank_history"));
			
			//rank list
			ListParser p = new ListParser(UserRankParser.class);
			// Each list holds whatever model its parser class produces, and the fields are raw
			// List types.
			obj.rankList = p.parse(json.optJSONArray("rank_ls"));
			
			ListParser p1 = new ListParser(NoticeParser.class);
			obj.guessRules = p1.parse(json.optJSONArray("guess_rule"));
			
			ListParser p4 = new ListParser(RewardListParser.class);
			obj.rewardConfigs = p4.parse(json.optJSONArray("reward_config"));
		}
		return base;
	}

}
