package com.melverio.android.Model.order2;

import com.melverio.android.Bean.core.callback.CallResult;
import com.melverio.android.Bean.core.callback.OrderEventListener;
import com.melverio.android.Bean.dispatch.ObserverTask;

/**
 * Delivers a parsed bid result to each user observer through onBidResult; observers must
 * implement OrderEventListener.
 */
final class BidResultNotifier extends ObserverTask {
    final BidRequest owner;
    final CallResult result;

    BidResultNotifier(BidRequest bidrequest, CallResult callresult) {
        super();
        owner = bidrequest;
        result = callresult;
    }

    @Override
    public final void notifyObserver() {
        ((OrderEventListener)currentObserver).onBidResult(result);
    }
}
