package com.melverio.android.Model.entity;

/**
 * It adds account fields, and password is held as a plain string.
 */
public final class UserDetail extends User {

	String cellPhone = null; // 手机号
	String password = null; // 密码
	String level = null; //等级
	String credit = null; //积分
	String score = null; //得分
}
