/*
 * CacheFetchTask posts this model task after a successful fetch; execute stores the fetched
 * UserDetail as cachedInfo on the order model, which must be an OrderModelImpl for the cast to
 * succeed.
 */
package com.melverio.android.Model.order2;

import com.melverio.android.Bean.dispatch.ModelTask;
import com.melverio.android.Bean.init.ModelProvider;
import com.melverio.android.Model.entity.UserDetail;

final class CacheStoreNotifier extends ModelTask {
    final CacheFetchTask owner;
    final UserDetail cached;

    CacheStoreNotifier(CacheFetchTask cachefetchtask, UserDetail userdetail) {
        super();
        owner = cachefetchtask;
        cached = userdetail;
    }

    @Override
    public final void execute() {
        ((OrderModelImpl)ModelProvider.getOrderModel()).cachedInfo = cached;
    }
}
