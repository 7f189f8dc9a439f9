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
        ArrayList listeners = (ArrayList) EventBus.listenersByType.get(this.type);
        if (listeners != null) {
            // The size is read on every pass, so a listener appended during delivery is called
            // too. A listener that removes itself (or one before it) during its call shifts the
            // rest left, so the same index is read again.
            for (int i = 0; i < listeners.size(); i++) {
                EventListener listener = (EventListener) listeners.get(i);
                listener.onEvent(this.type, this.event);
                if (listeners.indexOf(listener) != i) i--;
            }
        }
    }

    EventDispatchRunnable(EventBus bus, EventType type, Event event) {
        this.bus = bus;
        this.type = type;
        this.event = event;
    }
}
