package com.melverio.android.Bean.auction;

import java.text.NumberFormat;

import org.json.JSONObject;

import android.text.TextUtils;

import com.melverio.android.Bean.event.Event;
import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;

public class UserProfile extends ApiResponse implements Event, ResponseParser {
    private int uid;
    private int cellPhone;
    private String nickname;
    private String avatarUrl;
    private int level;
    private String password;
    private double credit;
    private int score;
    private String province;
    private String city;
    private String token;

    public final String getCredit() {
        NumberFormat instance = NumberFormat.getInstance();
        instance.setGroupingUsed(false);
        return instance.format(this.credit);
    }

    @Override
    public final void parseResponse(String str) {
        super.parseResponse(str);
        JSONObject parseJsonObject = parseJsonObject(str);
        JSONObject optJSONObject = parseJsonObject.optJSONObject("user_info");
        if (optJSONObject != null) {
            this.uid = optJSONObject.optInt("uid");
            this.cellPhone = optJSONObject.optInt("cell_phone");
            this.nickname = optJSONObject.optString("nickname");
            this.avatarUrl = optJSONObject.optString("");
            this.level = optJSONObject.optInt("level");
            this.password = optJSONObject.optString("password");
            this.credit = optJSONObject.optDouble("credit");
            this.score = optJSONObject.optInt("score");
            this.province = optJSONObject.optString("province");
            this.city = optJSONObject.optString("city");
            this.token = parseJsonObject.optString("");
        }
    }

    /**
     * True once a successful reply with a user has been parsed; a fresh profile is logged out.
     */
    public final boolean isLoggedIn() {
        return isSuccess() && this.uid != 0;
    }

    public final boolean isValid() {
        return isLoggedIn();
    }

    public final boolean hasAvatar() {
        return !TextUtils.isEmpty(this.avatarUrl);
    }

    public final String getToken() {
        return this.token;
    }

    public final int getUid() {
        return this.uid;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final void setNickname(String str) {
        this.nickname = str;
    }

    public final String getProvince() {
        return this.province;
    }

    public final void setAvatarUrl(String str) {
        this.avatarUrl = str;
    }

    public final String getCity() {
        return this.city;
    }
}
