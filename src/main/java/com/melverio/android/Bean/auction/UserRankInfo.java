/*
 * Holds one user's ranking entry read from the top level of the reply JSON. The counters are
 * public fields read directly, while the profile strings stay private.
 */
package com.melverio.android.Bean.auction;

import org.json.JSONObject;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;

public final class UserRankInfo extends ApiResponse implements ResponseParser {
    public int buyGainNum;
    public int freeRank;
    public int gainMoneyNum;
    private String intro;
    public int money;
    private String nickname;
    private int uid;
    private String avatarUrl;

    @Override
    public final void parseResponse(String response) {
        super.parseResponse(response);
        // Fields are read whether or not the reply succeeded; bad JSON leaves every count at 0 and
        // every string empty.
        JSONObject json = parseJsonObject(response);
        this.uid = json.optInt("uid");
        this.nickname = json.optString("nickname");
        this.avatarUrl = json.optString("");
        this.money = json.optInt("money");
        this.intro = json.optString("");
        this.gainMoneyNum = json.optInt("gain_money_num");
        this.buyGainNum = json.optInt("buy_gain_num");
        this.freeRank = json.optInt("free_rank");
    }
}
