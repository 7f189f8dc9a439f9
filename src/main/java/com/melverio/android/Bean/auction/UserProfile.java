/*
 * Holds the signed-in user's account details, parsed from the user_info object of a reply; it also
 * implements Event. parseResponse fills the fields only when user_info is present. isLoggedIn and
 * isValid then depend on both the envelope's success and a non-zero uid. The two setters let
 * callers change the nickname and avatar locally after parsing.
 */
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
        NumberFormat format = NumberFormat.getInstance();
        format.setGroupingUsed(false);
        // Credit is formatted without grouping separators and with at most three fraction digits,
        // so 1500.5 shows as 1500.5 and 2.34567 as 2.346 in an English locale.
        return format.format(this.credit);
    }

    @Override
    public final void parseResponse(String response) {
        super.parseResponse(response);
        JSONObject json = parseJsonObject(response);
        // Without a user_info object, every field keeps its previous value. Parsing such a reply
        // into an already filled profile therefore does not clear the user.
        JSONObject userInfo = json.optJSONObject("user_info");
        if (userInfo != null) {
            this.uid = userInfo.optInt("uid");
            this.cellPhone = userInfo.optInt("cell_phone");
            this.nickname = userInfo.optString("nickname");
            this.avatarUrl = userInfo.optString("");
            this.level = userInfo.optInt("level");
            this.password = userInfo.optString("password");
            this.credit = userInfo.optDouble("credit");
            this.score = userInfo.optInt("score");
            this.province = userInfo.optString("province");
            this.city = userInfo.optString("city");
            this.token = json.optString("");
        }
    }

    /**
     * True once a successful reply with a user has been parsed; a fresh profile is logged out.
     */
    public final boolean isLoggedIn() {
        return isSuccess() && this.uid != 0;
    }

    public final boolean isValid() {
        // Uses the same test as isLoggedIn: a successful envelope and a non-zero uid.
        return isLoggedIn();
    }

    public final boolean hasAvatar() {
        // TextUtils.isEmpty treats both null and an empty string as having no avatar.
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

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final String getProvince() {
        return this.province;
    }

    public final void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public final String getCity() {
        return this.city;
    }
}
