package com.melverio.android.Model.request;

/**
 * 延迟执行的任务
 * 
 */
public class DelayedTask implements Runnable {

	/**
	 * Static, so every DelayedTask shares it. volatile makes writes visible across threads.
	 */
	public static volatile long nextId = 0;

	/** 是否取消 */
	public volatile boolean cancelled = false;

	/** 请求号 */
	public long requestId = 0;
	
	/**
	 * Delay Task Public Constructor
	 * 
	 * @param requestId
	 *            请求号
	 */
	public DelayedTask(long requestId) {
		super();
		this.requestId = requestId;
	}

	@Override
	public void run() {
	}
}
