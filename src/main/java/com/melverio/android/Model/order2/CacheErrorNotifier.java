package com.melverio.android.Model.order2;

import com.melverio.android.Bean.core.callback.OrderEventListener;
import com.melverio.android.Bean.dispatch.ObserverTask;

/**
 * On a failed fetch, observers get the same onUserInfoLoaded() call as on success.
 */
final class CacheErrorNotifier extends ObserverTask {
    final CacheLoadCallback owner;

    CacheErrorNotifier(CacheLoadCallback cacheloadcallback) {
        super();
        owner = cacheloadcallback;
    }

    @Override
    public final void notifyObserver() {
        ((OrderEventListener)currentObserver).onUserInfoLoaded();
    }
}
