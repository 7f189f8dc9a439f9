/*
 * Result object handed to ResultCallback listeners. It carries a request key, a status string, a
 * message, the parsed data and a completed flag. The status is "ok" unless a constructor sets
 * another value, and markCompleted or completeWithMessage reset it to "ok". isOk and matchesKey
 * compare strings without regard to case.
 */
package com.melverio.android.Model.request;

import android.text.TextUtils;

import com.melverio.android.Bean.data.base.ResponseParser;
import com.melverio.android.Bean.event.Event;

/**
 * Api请求结果类
 * 
 */
public final class ApiResult implements Event {

	/** Api请求标识 */
	public String key = "unkown";

	/** 请求结果状态 */
	String status = "ok";

	/** 请求信息描述 "" 为没有信息 */
	public String message = "";

	/** 请求结果的返回对象 */
	public Object data = null;

	/** 目前请求是否完成 */
	boolean completed = false;

	public String extra = null;
	
	public boolean persisted = false;
	
	public ResponseParser bean;
	
	/**
	 * @param key
	 */
	public ApiResult(String key) {
		super();
		this.key = key;
		this.status = "ok";
		this.message = "";
	}
	
	/**
	 * @param key
	 * @param status
	 */
	public ApiResult(String key, String status) {
		super();
		this.key = key;
		this.status = status;
		this.message = "";
	}

	/**
	 * Public Constructor
	 */
	public ApiResult() {
	}
	
	/**
	 * @return 是否请求成功
	 */
	public final boolean isOk() {
		return "ok".equalsIgnoreCase(this.status);
	}
	
	/**
	 * 判断Key值是否匹配
	 * 
	 * @param key
	 *            Key值
	 * @return true匹配成功、false匹配失败
	 */
	public final boolean matchesKey(String key) {
		return TextUtils.isEmpty(key) ? false : key.equalsIgnoreCase(this.key);
	}

	/**
	 * 完成并且设置提醒信息
	 * 
	 * @param msg
	 *            提醒信息
	 */
	public final void completeWithMessage(String msg) {
		this.completed = true;
		this.status = "ok";
		this.message = msg;
	}
	
	/**
	 * @return 是否包含信息
	 */
	public final boolean hasMessage() {
		return !TextUtils.isEmpty(this.message);
	}
	
	/**
	 * 完成请求，设置状态为OK
	 */
	public final void markCompleted() {
		this.completed = true;
		this.status = "ok";
	}
}
