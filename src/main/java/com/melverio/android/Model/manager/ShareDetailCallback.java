/*
 * Parses a share-detail response into the owning OrderManager's shareDetail and reports the same
 * ApiResult to the listener, marked completed only when parsing succeeded.
 */
package com.melverio.android.Model.manager;

import com.melverio.android.Bean.net.core.AsyncCallback;
import com.melverio.android.Model.entity.AuctionDetail;
import com.melverio.android.Model.entity.ShareDetailParser;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;

public final class ShareDetailCallback extends AsyncCallback {

    final OrderManager owner;
    final ResultCallback listener;
    final ApiResult request;

    public ShareDetailCallback(OrderManager owner, ResultCallback listener, ApiResult request) {
        this.owner = owner;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onResponse(Object response) {
        // A null response fails at toString and is caught below, so it is reported as unfinished.
        // On any failure shareDetail keeps its previous value.
        try {
            ShareDetailParser parser = new ShareDetailParser();
            // A parse result that is not an AuctionDetail throws ClassCastException here, and the
            // catch below treats it like any other parse failure.
            owner.shareDetail = (AuctionDetail) parser.parseResponse(response.toString());
        } catch (Exception e) {
            e.printStackTrace();
            // With a null listener, a failure falls through to the check below, which also skips,
            // so nothing is reported.
            if (listener != null) {
                listener.onResult(request);
                return;
            }
        }

        // Reached after a successful parse, or after a failure when there is no listener.
        if (listener != null) {
            request.markCompleted();
            listener.onResult(request);
        }
    }

}
