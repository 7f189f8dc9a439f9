/*
 * Event carrying one arbitrary object as its payload.
 */
package com.melverio.android.Bean.event;

public final class ObjectEvent implements Event {
	public Object payload;

	public ObjectEvent(Object o) {
		payload = o;
	}
}
