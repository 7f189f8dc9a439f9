package com.melverio.android.Model.order2;

import com.melverio.android.Bean.core.callback.CallResult;
import com.melverio.android.Bean.core.callback.OrderEventListener;
import com.melverio.android.Bean.dispatch.ObserverTask;

final class CartErrorNotifier extends ObserverTask {
    final CartCallback owner;

    CartErrorNotifier(CartCallback cartcallback) {
        super();
        owner = cartcallback;
    }

    /**
     * Builds a failed result carrying the task's request id, as CartRequest does, with a message that
     * differs from the bid failure message.
     */
    @Override
    public final void notifyObserver() {
        CallResult callresult = new CallResult();
        callresult.requestId = owner.owner.requestId;
        callresult.status = "fail";
        callresult.message = "\u751f\u6210\u8d2d\u7269\u8f66\u5931\u8d25";
        OrderEventListener listener = (OrderEventListener)currentObserver;
        listener.onCartResult(callresult);
    }
}
