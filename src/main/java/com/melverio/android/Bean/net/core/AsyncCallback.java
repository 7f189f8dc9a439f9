/*
 * The single hook ApiService calls once per request with the body text or null.
 */
package com.melverio.android.Bean.net.core;

/**
 * ApiService 请求回调，在主线程收到返回内容（失败时为 null）
 */
public abstract class AsyncCallback {

	public abstract void onResponse(Object body);
}
