/*
 * Runnable that calls notifyObserver once for each observer registered under observerType,
 * exposing each one in currentObserver. It walks the list with a pooled cursor, so list changes
 * during the walk shift its bounds. It releases the cursor afterwards and then wakes any thread
 * waiting on the task.
 */
package com.melverio.android.Bean.dispatch;

import java.util.ArrayList;

public abstract class ObserverTask implements Runnable {
	protected Observer currentObserver;

	public ObserverKey observerType = ObserverKey.OBSERVER_ID_RESERVE;
	
	public boolean waiting = false;
	
	// 唤醒同步等待该任务完成的线程
	protected final void wakeWaiter() {
		if (waiting) {
			synchronized (this) {
				notify();
			}
		}
	}

	@Override
	public void run() {
		if (!ObserverDispatcher.disabled) {
			
			ArrayList taskList = (ArrayList) ObserverDispatcher.observersByType.get(observerType.ordinal());
			DispatchCursor range = CursorPool.acquire(observerType.ordinal(), taskList.size());
			while(range.index < range.size){
				currentObserver = (Observer)taskList.get(range.index);
				this.notifyObserver();
				range.index ++;
			}
			currentObserver = null;
			//释放
			CursorPool.release();
		}
		this.wakeWaiter();
	}

	public abstract void notifyObserver();
}
