/*
 * Records the listeners it registers with EventBus, so unregisterAll can later remove each of them
 * from every event type. register always forwards to EventBus but adds the listener to its own
 * list only once, comparing by identity.
 */
package com.melverio.android.Bean.event;

import java.util.ArrayList;

public final class ListenerRegistry {

    protected ArrayList listeners;

    public final void unregisterAll() {
        for (int i = 0; i < listeners.size(); i++) EventBus.getInstance().removeListener((EventListener) listeners.get(i));

    }

    public final void register(EventType eventType, EventListener listener) {
        EventBus eventBus = EventBus.getInstance();
        eventBus.addListener(eventType, listener);
        boolean tracked = false;
        int i = 0;

        do {
            if (i >= listeners.size()) {
                if (!tracked) listeners.add(listener);
                return;
            }
            if (listeners.get(i) == listener) {
                tracked = true;
            }
            i++;
        } while (true);
    }

    public ListenerRegistry() {
        listeners = new ArrayList();
    }
}
