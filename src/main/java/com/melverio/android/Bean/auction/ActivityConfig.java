/*
 * Parses the activity configuration reply into three typed lists: guess rules as RuleItem, reward
 * settings as GoodsRank and buy-gain rules as GuideItem. It also reads an optional begin and end
 * time through CommonUtils.parseDate. One shared instance is kept in a static field, which
 * setInstance replaces and getInstance reads.
 */
package com.melverio.android.Bean.auction;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;
import com.melverio.android.Model.request.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityConfig extends ApiResponse implements ResponseParser {
	private Calendar beginTime;
	private Calendar endTime;
	private ArrayList guessRules;
	private ArrayList rewardConfigs;
	private ArrayList buyGainRules;

	public final ArrayList getBuyGainRules() {
		return buyGainRules;
	}

	public static void setInstance(ActivityConfig ins) {
		instance = ins;
	}

	/**
	 * Never returns null: when nothing was set it stores a fresh, unparsed config, whose lists and
	 * times stay null until parseResponse runs on it.
	 */
	public static ActivityConfig getInstance() {
		if(instance == null){
			instance = new ActivityConfig();
		}
		return instance;
	}

	@Override
	public final void parseResponse(String response) {
		super.parseResponse(response);
		JSONObject json = parseJsonObjectOrEmpty(response);
		JSONArray guessRuleArray = json.optJSONArray("guess_rule");
		JSONArray rewardConfigArray = json.optJSONArray("reward_config");
		JSONArray buyRuleArray = json.optJSONArray("buy_gain_rule");
		guessRules = parseList(guessRuleArray,RuleItem.class);
		rewardConfigs = parseList(rewardConfigArray,GoodsRank.class);
		buyGainRules = parseList(buyRuleArray,GuideItem.class);


		// The activity period is read from the nested "top_map" object, the same key RankBean
		// uses; without it the period stays unset.
		JSONObject topMap = json.optJSONObject("top_map");
		// The times are not cleared first, so parsing again on the same object without "top_map"
		// keeps the period from the earlier parse.
		if(topMap != null){
			beginTime = CommonUtils.parseDate(topMap.optString("begin_tm"));
			endTime = CommonUtils.parseDate(topMap.optString("end_tm"));
		}
	}

	private static ActivityConfig instance;
	public final Calendar getBeginTime(){
		return beginTime;
	}
	public final Calendar getEndTime(){
		return endTime;
	}
	public final ArrayList getRewardConfigs(){
		return rewardConfigs;
	}
	public final ArrayList getGuessRules(){
		return guessRules;
	}

}
