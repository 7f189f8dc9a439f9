/*
 * Builds and sends the bid request that OrderModelImpl.placeBids creates. run joins the price
 * strings, packs them with the goods id and auction number as form parameters, and executes a
 * BidRequest against the bid endpoint with a BidCallback as its listener. The outcome reaches
 * observers through those two classes, not through this task.
 */
package com.melverio.android.Model.order2;

import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.request.RequestTask;
import com.melverio.android.Model.request.AppConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Sends one bid request with the given goods id, auction number and comma-joined prices. A run is
 * skipped when the task is cancelled or its previous request is still running.
 */
public final class BidTask extends RequestTask {
    private String goodsId = null;
    private String auctionNum = null;
    private List prices = null;
    private SessionRequestTask request = null;

    public BidTask(long requestId, String id, String num, List priceList) {
        super(requestId);
        goodsId = id;
        auctionNum = num;
        prices = priceList;
    }

    @Override
    public final void run() {
        if (cancelled)
            return;
        // request keeps the last BidRequest, so a second run while it is still RUNNING sends
        // nothing; a pending or finished one is simply replaced.
        if (request != null) {
            android.os.AsyncTask.Status status = request.getStatus();
            if (status == android.os.AsyncTask.Status.RUNNING)
                return;
        }
        StringBuffer joined = new StringBuffer();
        boolean first = true;
        try {
            // Joins without a trailing separator, e.g. ["3","7"] gives "3,7"; an empty list gives
            // an empty string.
            for (Iterator iterator = prices.iterator(); iterator.hasNext();) {
                String price = (String) iterator.next();
                if (first) {
                    joined.append(price);
                    first = false;
                } else {
                    joined.append(",").append(price);
                }
            }

        } catch (OutOfMemoryError outofmemoryerror) { }
        List params = new ArrayList();
        params.add(new BasicNameValuePair("id", goodsId));
        params.add(new BasicNameValuePair("num", auctionNum));
        try {
            params.add(new BasicNameValuePair("prices", joined.toString()));
        } catch (OutOfMemoryError outofmemoryerror1){}
        String url = (new StringBuilder(String.valueOf(AppConfig.baseUrl))).append("/client/goods/bid").toString();
        request = new BidRequest(this, url, params);
        request.setListener(new BidCallback(this));
        request.execute(new Void[0]);
    }
}
