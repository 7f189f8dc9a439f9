/*
 * Listener for the user-info fetch that CacheLoader starts. Success needs no handling here because
 * CacheFetchTask.parseResponse posts its own notifications, so only onError acts.
 */
package com.melverio.android.Model.order2;

import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Bean.request.SessionRequestListener;
import com.melverio.android.Bean.request.SessionRequestTask;

final class CacheLoadCallback implements SessionRequestListener {
    final CacheLoader owner;

    CacheLoadCallback(CacheLoader cacheloader) {
        owner = cacheloader;
    }

    @Override
    public final void onSuccess(SessionRequestTask sessionrequesttask) {
    }

    /**
     * Errors arriving after the loader was cancelled are dropped; otherwise user observers get
     * onUserInfoLoaded() through CacheErrorNotifier.
     */
    @Override
    public final void onError(Exception exception) {
        if (owner.cancelled)
            return;
        EventBus.getInstance().post(ObserverKey.OBSERVER_USER, new CacheErrorNotifier(this));
    }
}
