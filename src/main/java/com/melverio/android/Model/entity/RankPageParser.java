/*
 * Builds a RankPage by handing each nested part to its own parser: three single objects go to
 * ActivityParser, UserRankParser and RankHistoryParser, and three arrays go to ListParser with an
 * element parser class.
 */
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
			RankPage entry = (RankPage) base;
			super.parseFields(json, entry);
			
			// parse top map
			ActivityParser topMapParser = new ActivityParser();
			// The cast throws unless ActivityParser returns a TopMapInfo.
			entry.topMap =(TopMapInfo) topMapParser.parse(json.optJSONObject("top_map"));
			
			// parse my rank
			UserRankParser myRankParser = new UserRankParser();
			entry.myRank = (UserRank)myRankParser.parse(json.optJSONObject("my_rank"));
			
			//Rank History
			RankHistoryParser historyParser = new RankHistoryParser();
			entry.rankHistory = (RankHistory)historyParser.parse(json.optJSONObject("rank_history"));
			
			//rank list
			ListParser rankListParser = new ListParser(UserRankParser.class);
			// The array key is rank_ls, and UserRankParser reads each element, so list entries
			// have the same shape as myRank.
			entry.rankList = rankListParser.parse(json.optJSONArray("rank_ls"));
			
			ListParser ruleParser = new ListParser(NoticeParser.class);
			entry.guessRules = ruleParser.parse(json.optJSONArray("guess_rule"));
			
			ListParser rewardParser = new ListParser(RewardListParser.class);
			entry.rewardConfigs = rewardParser.parse(json.optJSONArray("reward_config"));
		}
		return base;
	}

}
