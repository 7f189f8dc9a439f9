/*
 * A Runnable whose run only forwards to execute, so subclasses implement just execute.
 */
package com.melverio.android.Bean.dispatch;

/**
 * 在分发线程上执行的模型更新任务，先于其后投递的 ObserverTask 运行
 */
public abstract class ModelTask implements Runnable {

	public abstract void execute();

	@Override
	public void run() {
		execute();
	}
}
