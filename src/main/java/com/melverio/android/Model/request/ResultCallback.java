package com.melverio.android.Model.request;

/**
 * 请求完成回调监听对象
 * 
 */
public interface ResultCallback {

	/**
	 * 获取请求的结果
	 * 
	 * @param result
	 *            请求结果
	 */
	public void onResult(ApiResult result);
}
