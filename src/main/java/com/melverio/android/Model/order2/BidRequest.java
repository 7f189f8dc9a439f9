/*
 * Network request for one bid submission: the response body is parsed with CreditParser into a
 * DetailResult, wrapped in a CallResult and handed to user observers through BidResultNotifier,
 * while errors reach the BidCallback listener that BidTask attaches.
 */
package com.melverio.android.Model.order2;

import com.melverio.android.Bean.core.callback.CallResult;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.entity.CreditParser;
import com.melverio.android.Model.entity.DetailResult;

import java.util.List;

final class BidRequest extends SessionRequestTask {
    final BidTask owner;

    BidRequest(BidTask bidtask, String url, List params) {
        super(url, params);
        owner = bidtask;
    }

    @Override
    protected final void parseResponse(String response) {
        // The cast assumes CreditParser returns a DetailResult or null; any other type would throw
        // ClassCastException here.
        DetailResult detailresult = (DetailResult)(new CreditParser()).parseResponse(response);
        CallResult callresult = new CallResult();
        // A null parse result is reported as a failure; otherwise the detail's credit becomes the
        // message and the detail the result.
        if (detailresult == null) {
            callresult.status = "fail";
            callresult.message = "\u731c\u6570\u5b57\u5931\u8d25";
        } else {
            callresult.status = "suc";
            callresult.message = detailresult.getCredit();
            callresult.result = detailresult;
        }
        // Both outcomes are posted, so each parsed response yields exactly one onBidResult call
        // per user observer.
        EventBus.getInstance().post(ObserverKey.OBSERVER_USER, new BidResultNotifier(this, callresult));
    }
}
