/*
 * RecordMerger posts this observer task after it recounts a key's distinct prices. It is
 * dispatched to each observer registered under the user key, and each such observer must implement
 * OrderEventListener or the cast fails.
 */
package com.melverio.android.Model.order2;

import com.melverio.android.Bean.core.callback.OrderEventListener;
import com.melverio.android.Bean.dispatch.ObserverTask;

/**
 * Passes the joined key and its distinct count to each observer's onBidCount.
 */
final class BidCountNotifier extends ObserverTask {
    final String key;
    final int count;
    final OrderModelImpl owner;

    BidCountNotifier(OrderModelImpl model, String joinedKey, int distinctCount) {
        super();
        owner = model;
        key = joinedKey;
        count = distinctCount;
    }

    @Override
    public final void notifyObserver() {
        ((OrderEventListener)currentObserver).onBidCount(key, count);
    }
}
