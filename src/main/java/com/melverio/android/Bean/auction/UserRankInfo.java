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
    public final void parseResponse(String str) {
        super.parseResponse(str);
        JSONObject parseJsonObject = parseJsonObject(str);
        this.uid = parseJsonObject.optInt("uid");
        this.nickname = parseJsonObject.optString("nickname");
        this.avatarUrl = parseJsonObject.optString("");
        this.money = parseJsonObject.optInt("money");
        this.intro = parseJsonObject.optString("");
        this.gainMoneyNum = parseJsonObject.optInt("gain_money_num");
        this.buyGainNum = parseJsonObject.optInt("buy_gain_num");
        this.freeRank = parseJsonObject.optInt("free_rank");
    }
}
