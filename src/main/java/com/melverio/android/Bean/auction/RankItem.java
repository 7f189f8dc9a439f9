/*
 * Holds one row of RankBean's "rank_ls" ranking: user id, nickname, province, city, picture, money
 * as an int and last bid time. The user id and bid time are kept but have no getter here.
 */
package com.melverio.android.Bean.auction;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;
import com.melverio.android.Model.request.CommonUtils;

import java.util.Calendar;

import org.json.JSONObject;

public class RankItem extends ApiResponse implements ResponseParser {
	private int uid;
	private String nickname;
	private String province;
	private String city;
	private String pic;
	private int money;
	private Calendar lastBidTime;
	public final String getNickname() {
		return nickname;
	}

	@Override
	public final void parseResponse(String response) {
		super.parseResponse(response);
		JSONObject json = parseJsonObjectOrEmpty(response);
		this.uid = json.optInt("uid");
		this.nickname = json.optString("nickname");
		this.province = json.optString("province");
		this.city = json.optString("city");
		this.pic = json.optString("pic");
		this.money = json.optInt("money");
		// The time string goes through CommonUtils.parseDate at parse time, so the field holds a
		// Calendar rather than the raw text.
		this.lastBidTime = CommonUtils.parseDate(json.optString("last_bid_tm"));
		
	}	
	public final String getProvince() {
		return province;
	}
	
	public final String getCity() {
		return city;
	}
	
	public final String getPic() {
		return pic;
	}
	
	public final int getMoney() {
		return money;
	}
}
