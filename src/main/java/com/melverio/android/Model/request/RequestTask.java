/*
 * A Runnable that carries a request number and a cancel flag, with a run() that does nothing here.
 * nextId is one static counter for all tasks, while requestId belongs to each instance.
 */
package com.melverio.android.Model.request;

/**
 * 带请求号、可取消的请求任务
 * 
 */
public class RequestTask implements Runnable {

	/**
	 * Static, so every RequestTask shares it. volatile makes writes visible across threads.
	 */
	public static volatile long nextId = 0;

	/** 是否取消 */
	public volatile boolean cancelled = false;

	/** 请求号 */
	public long requestId = 0;
	
	/**
	 * Creates the task with its request id
	 * 
	 * @param requestId
	 *            请求号
	 */
	public RequestTask(long requestId) {
		super();
		this.requestId = requestId;
	}

	@Override
	public void run() {
	}
}
