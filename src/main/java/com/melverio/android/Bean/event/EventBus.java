/*
 * Holds listeners per EventType in a static map. postEvent delivers events by posting an
 * EventDispatchRunnable on the main-thread Handler, so it returns before any listener runs. Each
 * type's list ignores duplicate listeners and holds at most ten. The observer methods forward to
 * the ObserverDispatcher singleton, giving callers one entry point for both mechanisms.
 */
package com.melverio.android.Bean.event;

import android.os.Handler;
import android.os.Looper;

import com.melverio.android.Bean.dispatch.Observer;
import com.melverio.android.Bean.dispatch.ObserverDispatcher;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Bean.dispatch.ObserverTask;

import com.melverio.android.Model.request.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 自定义 EventBus，负责将事件分发到订阅组件进行处理
 * 
 */
public final class EventBus {
	public static EventBus instance = null;
	public static EventBus getInstance() {
		if (instance == null)
			instance = new EventBus();
		return instance;
	}

	/**
	 * Bound to the main Looper, so every event is delivered on the main thread.
	 */
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static HashMap listenersByType = new HashMap();

	public static void removeListener(EventListener listener) {
		// Scans every type's list and removes entries identical to listener; because addListener
		// refuses duplicates, at most one entry per list matches.
		Iterator iterator = listenersByType.entrySet().iterator();
		do {
			if (!iterator.hasNext())
				break;
			ArrayList listeners = (ArrayList) ((java.util.Map.Entry) iterator
					.next()).getValue();
			for (int i = 0; i < listeners.size(); i++)
				if (((EventListener) listeners.get(i)) == listener)
					listeners.remove(i);

		} while (true);
	}

    public static void addListener(EventType eventType, EventListener listener) {
        // Creates the type's list on first use. The scan returns early with a debug log if the
        // same listener is already present, so registering twice changes nothing.
        if (listenersByType.get(eventType) == null) {
            ArrayList arraylist = new ArrayList();
            listenersByType.put(eventType, arraylist);
        }
        ArrayList listeners = (ArrayList) listenersByType.get(eventType);
        int i = 0;
        do {
            if (i >= listeners.size()) {
                // 每种事件最多保留 10 个监听者，超出时移除最早添加的
                if (listeners.size() >= 10) listeners.remove(0);
                listeners.add(listener);
                return;
            }
            if (((EventListener) listeners.get(i)) == listener) {
                DebugLog.log("已经添加过该事件了");
                return;
            }
            i++;
        } while (true);
    }

    public final void postEvent(EventType type, Event event) {
        // A zero delay still queues delivery behind messages already on the main looper, even when
        // called from the main thread; listeners are looked up when the runnable runs.
        handler.postDelayed(new EventDispatchRunnable(this, type, event), 0L);
    }

    /** Observer dispatch (Bean.dispatch), reached through the bus as well. */
    public final void post(ObserverKey key, ObserverTask task) {
        ObserverDispatcher.getInstance().post(key, task);
    }

    public final void post(Runnable task) {
        ObserverDispatcher.getInstance().post(task);
    }

    public final void register(ObserverKey key, Observer observer) {
        ObserverDispatcher.getInstance().register(key, observer);
    }

    public final void unregister(ObserverKey key, Observer observer) {
        ObserverDispatcher.getInstance().unregister(key, observer);
    }
}
