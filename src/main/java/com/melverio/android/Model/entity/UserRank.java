/*
 * Holds a ranked user's profile, money and gain figures, all as strings; UserRankParser fills it.
 */
package com.melverio.android.Model.entity;

public final class UserRank extends BaseModel {
	String userId = null;
	String nickname = null;
	String province = null;
	String city = null;
	String picUrl = null;
	
	public String money= null;
	public String freeRank = null;
	
	public String gainMoneyNum = null;
	public String buyGainNum = null;

}
