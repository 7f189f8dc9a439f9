/*
 * CartRequest posts this observer task once the cart response is parsed; it passes the prepared
 * CallResult, with status, message and request id already set, unchanged to each user observer.
 */
package com.melverio.android.Model.order2;

import com.melverio.android.Bean.core.callback.CallResult;
import com.melverio.android.Bean.core.callback.OrderEventListener;
import com.melverio.android.Bean.dispatch.ObserverTask;

/**
 * Delivers the cart result through onCartResult; the same callback also receives errors
 * from CartErrorNotifier.
 */
final class CartSuccessNotifier extends ObserverTask {
    final CartRequest owner;
    final CallResult result;

    CartSuccessNotifier(CartRequest cartrequest, CallResult callresult) {
        super();
        owner = cartrequest;
        result = callresult;
    }

    @Override
    public final void notifyObserver() {
        // Observers under the user key must implement OrderEventListener or the cast throws.
        OrderEventListener listener = (OrderEventListener)currentObserver;
        listener.onCartResult(result);
    }
}
