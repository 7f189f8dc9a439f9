/*
 * Fills a GuessInfo in layers: ResultParser sets the status fields, then the title and count are
 * read, and nested objects go to their own parsers.
 */
package com.melverio.android.Model.entity;

import org.json.JSONObject;

public final class GuessInfoParser extends ResultParser {

	@Override
	public final BaseModel createBean() {
		return new GuessInfo();
	}

	@Override
	public final BaseModel parseFields(JSONObject json, BaseModel base) {
		if (json != null && base != null) {
			GuessInfo entry = (GuessInfo)base;
			super.parseFields(json, entry);
			
			entry.title = json.optString("title");
			entry.noAnnounceNum = json.optString("no_announce_num");
			//我的排行
			UserRankParser myRankParser = new UserRankParser();
			// The key here is camel case myRank, unlike the my_rank key that RankPageParser reads.
			entry.myRank = (UserRank) myRankParser.parse(json.optJSONObject("myRank"));
			
			//左右手
			HandleParser handleParser = new HandleParser();
			// The same HandleParser instance serves both sides, each read from its own key.
			entry.leftHandle = (Handle) handleParser.parse(json.optJSONObject("left_handle"));
			entry.rightHandle = (Handle) handleParser.parse(json.optJSONObject("right_handle"));
		 }
		return base;
	}

	

}
