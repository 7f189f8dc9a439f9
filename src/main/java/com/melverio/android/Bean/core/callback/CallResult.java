/*
 * Carries one call's outcome; isSuccess holds only when status is exactly "suc", so a null status
 * counts as failure, the same as "fail".
 */
package com.melverio.android.Bean.core.callback;

/**
 * 调用结果：status 为 "suc" 或 "fail"
 */
public final class CallResult {

	/** 状态 */
	public String status = null;

	/** 提示信息 */
	public String message = null;

	/** 结果数据 */
	public Object result = null;

	/** 请求号 */
	public long requestId = 0;

	public final boolean isSuccess() {
		return "suc".equals(status);
	}
}
