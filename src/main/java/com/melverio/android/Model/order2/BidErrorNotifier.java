/*
 * Reports a failed bid request to user observers: each one receives onBidResult with a new
 * CallResult whose status is "fail" and which carries a fixed message and no result object.
 */
package com.melverio.android.Model.order2;

import com.melverio.android.Bean.core.callback.CallResult;
import com.melverio.android.Bean.core.callback.OrderEventListener;
import com.melverio.android.Bean.dispatch.ObserverTask;

final class BidErrorNotifier extends ObserverTask {
    final BidCallback owner;

    BidErrorNotifier(BidCallback bidcallback) {
        super();
        owner = bidcallback;
    }

    @Override
    public final void notifyObserver() {
        CallResult callresult = new CallResult();
        callresult.status = "fail";
        callresult.message = "\u731c\u6570\u5b57\u5931\u8d25";
        ((OrderEventListener)currentObserver).onBidResult(callresult);
    }
}
