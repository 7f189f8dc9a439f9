package com.melverio.android.Model.order2;

import com.melverio.android.Bean.core.callback.CallResult;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.entity.CreditBalanceParser;
import com.melverio.android.Model.entity.NoteResult;

import java.util.List;

/**
 * Parses the cart response and posts the outcome to user observers.
 */
final class CartRequest extends SessionRequestTask {
    final CartAddTask owner;

    CartRequest(CartAddTask cartaddtask, String url, List params) {
        super(url, params);
        owner = cartaddtask;
    }

    @Override
    protected final void parseResponse(String response) {
        NoteResult noteresult = (NoteResult)(new CreditBalanceParser()).parseResponse(response);
        CallResult callresult = new CallResult();
        // The task's request id is copied into the result on both success and failure.
        callresult.requestId = owner.requestId;
        // A null parse result is a failure; otherwise the credit becomes the message and the result.
        if (noteresult == null) {
            callresult.status = "fail";
            callresult.message = "\u731c\u6570\u5b57\u5931\u8d25";
        } else {
            callresult.status = "suc";
            callresult.message = noteresult.getCredit();
            callresult.result = noteresult;
        }
        EventBus.getInstance().post(ObserverKey.OBSERVER_USER, new CartSuccessNotifier(this, callresult));
    }
}
