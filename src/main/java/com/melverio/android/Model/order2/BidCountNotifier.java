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

    BidCountNotifier(OrderModelImpl ordermodelimpl, String s, int i) {
        super();
        owner = ordermodelimpl;
        key = s;
        count = i;
    }

    @Override
    public final void notifyObserver() {
        ((OrderEventListener)currentObserver).onBidCount(key, count);
    }
}
