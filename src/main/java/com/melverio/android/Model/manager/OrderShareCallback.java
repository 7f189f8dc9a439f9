/*
 * Handles the reply to a share-order list request started by OrderManager.loadShareOrders. The
 * body is parsed as JSON: share_order_ls items go through ShareParser and pageInfo becomes a
 * CountInfo. The page is then added to the manager's shareOrders, after a reset when refresh is
 * set. When a listener is set, it always receives the same ApiResult. That result is marked
 * completed only when parsing succeeds; a null response or a JSONException hands it over unmarked.
 */
package com.melverio.android.Model.manager;

import android.util.Log;

import com.melverio.android.Bean.net.core.AsyncCallback;
import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.entity.ListParser;
import com.melverio.android.Model.entity.PageInfoParser;
import com.melverio.android.Model.entity.ShareParser;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class OrderShareCallback extends AsyncCallback {

    final OrderManager owner;
    final ResultCallback listener;
    final ApiResult request;
    final boolean refresh;

    OrderShareCallback(OrderManager owner, ResultCallback listener, ApiResult request, boolean refresh) {
        this.owner = owner;
        this.listener = listener;
        this.request = request;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(Object response) {
        Log.i("OrderShareMgr", "OrderShare:" + response);

        // A null response skips parsing, so shareOrders is untouched and the result goes back
        // unmarked.
        if (response == null) {
            if (listener != null) {
                listener.onResult(request);
            }
        } else {
            try {
                JSONObject responseObj = new JSONObject(response.toString());

                ListParser listParser = new ListParser(ShareParser.class);
                PageInfoParser pageParser = new PageInfoParser();

                List items = listParser.parse(responseObj.optJSONArray("share_order_ls"));
                CountInfo pageInfo = (CountInfo) pageParser.parse(responseObj.optJSONObject("pageInfo"));

                // The page is appended before the listener runs, so the listener sees it. A refresh
                // replaces earlier pages.
                if (refresh) {
                    owner.shareOrders.reset();
                }
                owner.shareOrders.addPage(items, pageInfo);
            } catch (JSONException e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onResult(request);
                    return;
                }
            }

            if (listener != null) {
                request.markCompleted();
                listener.onResult(request);
            }
        }
    }

}
