/*
 * Listener on each cart request. Success is reported by CartRequest itself, while onError posts a
 * CartErrorNotifier that gives user observers a failed onCartResult carrying the task's request
 * id.
 */
package com.melverio.android.Model.order2;

import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Bean.request.SessionRequestListener;
import com.melverio.android.Bean.request.SessionRequestTask;

final class CartCallback implements SessionRequestListener {
    final CartAddTask owner;

    CartCallback(CartAddTask cartaddtask) {
        owner = cartaddtask;
    }

    @Override
    public final void onSuccess(SessionRequestTask sessionrequesttask) {
    }

    @Override
    public final void onError(Exception exception) {
        EventBus.getInstance().post(ObserverKey.OBSERVER_USER, new CartErrorNotifier(this));
    }
}
