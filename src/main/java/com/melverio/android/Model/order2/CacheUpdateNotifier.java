package com.melverio.android.Model.order2;

import com.melverio.android.Bean.core.callback.OrderEventListener;
import com.melverio.android.Bean.dispatch.ObserverTask;
import com.melverio.android.Model.entity.UserDetail;

/**
 * Tells user observers the fetch finished via onUserInfoLoaded(). The detail is not passed on;
 * CacheStoreNotifier puts it on the model.
 */
final class CacheUpdateNotifier extends ObserverTask {
    final CacheFetchTask owner;
    final UserDetail cached;

    CacheUpdateNotifier(CacheFetchTask cachefetchtask, UserDetail userdetail) {
        super();
        owner = cachefetchtask;
        cached = userdetail;
    }

    @Override
    public final void notifyObserver() {
        OrderEventListener listener = (OrderEventListener)currentObserver;
        listener.onUserInfoLoaded();
    }
}
