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

	/** 延时时间 */
	public long delay = 0;
	
	/**
	 * Delay Task Public Constructor
	 * 
	 * @param delayTime
	 *            延时时间
	 */
	public DelayedTask(long delayTime) {
		super();
		this.delay = delayTime;
	}

	@Override
	public void run() {
	}
}
