package com.melverio.android.Model.order2;

import com.melverio.android.Bean.core.dispatch.ObserverAction;
import com.melverio.android.Bean.core.init.ModelProvider;
import com.melverio.android.Model.entity.UserDetail;

/**
 * Stores the fetched user detail on the model's cachedInfo; it is posted without an observer key.
 */
final class CacheStoreNotifier extends ObserverAction {
    final CacheFetchTask owner;
    final UserDetail cached;

    CacheStoreNotifier(CacheFetchTask cachefetchtask, UserDetail userdetail) {
        super();
        owner = cachefetchtask;
        cached = userdetail;
    }

    @Override
    public final void perform() {
        ((OrderModelImpl)ModelProvider.getUserModel()).cachedInfo = cached;
    }
}
