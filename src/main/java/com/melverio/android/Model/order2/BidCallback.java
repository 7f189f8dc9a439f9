/*
 * Listener attached to each bid request: a failed request becomes a failure result for user
 * observers, and success needs nothing here because BidRequest posts the parsed result itself.
 */
package com.melverio.android.Model.order2;

import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Bean.request.SessionRequestListener;
import com.melverio.android.Bean.request.SessionRequestTask;

final class BidCallback implements SessionRequestListener {
    final BidTask owner;

    BidCallback(BidTask bidtask) {
        owner = bidtask;
    }

    @Override
    public final void onSuccess(SessionRequestTask sessionrequesttask) { }

    @Override
    public final void onError(Exception exception) {
        EventBus.getInstance().post(ObserverKey.OBSERVER_USER, new BidErrorNotifier(this));
    }
}
