package com.melverio.android.Model.order2;

import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.request.RequestTask;
import com.melverio.android.Model.request.AppConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Sends one bid request with the given id, count and comma-joined prices. A run is skipped when
 * the task is cancelled or its previous request is still running.
 */
public final class BidTask extends RequestTask {
    private String bidId = null;
    private String bidNum = null;
    private List prices = null;
    private SessionRequestTask request = null;

    public BidTask(long l, String s, String s1, List list) {
        super(l);
        bidId = s;
        bidNum = s1;
        prices = list;
    }

    @Override
    public final void run() {
        boolean flag = cancelled;
        if (flag)
            return;
        if (request != null) {
            android.os.AsyncTask.Status status = request.getStatus();
            android.os.AsyncTask.Status status1 = android.os.AsyncTask.Status.RUNNING;
            if (status == status1)
                return;
        }
        // Joins prices with commas, e.g. ["3", "7", "12"] becomes "3,7,12"; an empty list sends an
        // empty string.
        StringBuffer stringbuffer = new StringBuffer();
        boolean flag1 = true;
        try {
            for (Iterator iterator = prices.iterator(); iterator.hasNext();) {
                String s = (String) iterator.next();
                if (flag1) {
                    stringbuffer.append(s);
                    flag1 = false;
                } else {
                    stringbuffer.append(",").append(s);
                }
            }

        } catch (OutOfMemoryError outofmemoryerror) { }
        List list = new ArrayList();
        list.add(new BasicNameValuePair("id", bidId));
        list.add(new BasicNameValuePair("num", bidNum));
        try {
            list.add(new BasicNameValuePair("prices", stringbuffer.toString()));
        } catch (OutOfMemoryError outofmemoryerror1){}
        String s1 = (new StringBuilder(String.valueOf(AppConfig.baseUrl))).append("/client/goods/bid").toString();
        // The request is kept so the next run can see whether it is still running.
        request = new BidRequest(this, s1, list);
        request.setListener(new BidCallback(this));
        SessionRequestTask sessionrequesttask = request;
        Void avoid[] = new Void[0];
        sessionrequesttask.execute(avoid);
    }
}
