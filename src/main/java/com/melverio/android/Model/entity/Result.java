/*
 * Holds a reply's result, code and message.
 */
package com.melverio.android.Model.entity;

public class Result extends BaseModel {
	public String result = null;
	public String code = null;
	String message = null;

	/**
	 * 获取Message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * 判断 请求是否失败
	 */
	public final boolean isFailed() {
		// Example: "OK" or "ok" succeed; "fail", empty or null fail.
		return !"ok".equalsIgnoreCase(result);
	}
}
