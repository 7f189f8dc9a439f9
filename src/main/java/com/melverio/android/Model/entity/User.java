package com.melverio.android.Model.entity;

/**
 * This is the base for UserDetail and BidGoods, filled by UserParser.
 */
public class User extends BaseModel {
	public String userId = null;
	public String nickname = null;
	public String picUrl = null;
	String province = null;
	String city = null;
}
