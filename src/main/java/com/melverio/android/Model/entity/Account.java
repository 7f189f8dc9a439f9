/*
 * Holds one participant's profile and bid record as plain strings, all null until something
 * assigns them.
 */
package com.melverio.android.Model.entity;

public final class Account extends BaseModel {
	public String nickname = null;
	String level = null;
	public String province = null;
	public String city = null;
	String uid = null;

	public String time = null;
	public String bidNum = null;
	public String prices = null;
	public String pic = null;
}
