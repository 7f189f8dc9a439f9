/*
 * Callback invoked on the main thread for each delivered event.
 */
package com.melverio.android.Bean.event;

public interface EventListener {
	public abstract void onEvent(EventType eventtype, Event event);
}
