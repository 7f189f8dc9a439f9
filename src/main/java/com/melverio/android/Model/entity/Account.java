package com.melverio.android.Model.entity;

/**
 * All fields are strings that default to null.
 */
public final class Account extends BaseModel {
	public String name = null;
	String avatar = null;
	public String phone = null;
	public String email = null;
	String address = null;

	public String nickname = null;
	public String birthday = null;
	public String gender = null;
	public String signature = null;
}
