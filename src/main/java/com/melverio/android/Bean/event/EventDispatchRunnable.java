package com.melverio.android.Bean.event;

import java.util.ArrayList;

/**
 * Delivers one posted event to the listeners of its type.
 */
final class EventDispatchRunnable implements Runnable {
    final EventBus bus;
    final EventType type;
    final Event event;

    @Override
    public final void run() {
        // The list is read when this runs, not when the event was posted, so listeners changed in
        // between affect delivery.
        ArrayList arraylist = (ArrayList) EventBus.listenersByType.get(this.type);
        if (arraylist != null) {
            // The size is read on every pass, so a listener appended during delivery is called
            // too. A listener that removes itself (or one before it) during its call shifts the
            // rest left, so the same index is read again.
            for (int i = 0; i < arraylist.size(); i++) {
                EventListener listener = (EventListener) arraylist.get(i);
                listener.onEvent(this.type, this.event);
                if (arraylist.indexOf(listener) != i) i--;
            }
        }
    }

    EventDispatchRunnable(EventBus eventbus, EventType eventtype, Event event) {
        this.bus = eventbus;
        this.type = eventtype;
        this.event = event;
    }
}
