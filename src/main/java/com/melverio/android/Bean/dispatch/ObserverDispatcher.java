/*
 * Keeps one observer list per ObserverKey in a static list indexed by ordinal, and posts all tasks
 * to a handler on the main looper, so they run on the main thread one at a time in the order they
 * were posted. register and unregister also tell CursorPool the list index that changed.
 */
package com.melverio.android.Bean.dispatch;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * 观察者分发器：按 ObserverKey 保存观察者，任务统一在主线程按投递顺序执行
 */
public final class ObserverDispatcher {
	public static boolean disabled = false;

	/** One observer list per ObserverKey, indexed by its ordinal. */
	public static ArrayList observersByType = new ArrayList();

	private static ObserverDispatcher instance;

	private static final Handler handler = new Handler(Looper.getMainLooper());

	static {
		// Fills one list per enum constant up front, so every key.ordinal() lookup has a list to
		// use.
		for (int i = 0; i < ObserverKey.values().length; i++)
			observersByType.add(new ArrayList());
	}

	public static ObserverDispatcher getInstance() {
		if (instance == null)
			instance = new ObserverDispatcher();
		return instance;
	}

	public void register(ObserverKey key, Observer observer) {
		((ArrayList) observersByType.get(key.ordinal())).add(observer);
		CursorPool.extendRangesFor(key.ordinal());
	}

	public void unregister(ObserverKey key, Observer observer) {
		ArrayList list = (ArrayList) observersByType.get(key.ordinal());
		// indexOf matches by equals and only the first match is removed; its former index is what
		// CursorPool receives.
		int index = list.indexOf(observer);
		if (index >= 0) {
			list.remove(index);
			CursorPool.shrinkRangesFor(key.ordinal(), index);
		}
	}

	public void post(ObserverKey key, ObserverTask task) {
		// The key is stored on the task before posting, so the task knows its observer type when
		// it runs.
		task.observerType = key;
		handler.post(task);
	}

	public void post(Runnable task) {
		handler.post(task);
	}
}
