/*
 * Holds the paged share-order and logistics lists and starts the requests that fill them.
 * loadShareOrders sends through the app's ApiService with an OrderShareCallback. loadLogistics
 * builds the deliveryList URL and runs a LogisticsTask. Both callbacks write into the public
 * AuctionRecord fields here, then report through the caller's ResultCallback with an ApiResult
 * named after the request. The tasks map keeps at most one task per endpoint name, so a logistics
 * call made while that task is running is dropped and its listener is never called.
 */
package com.melverio.android.Model.manager;

import android.os.AsyncTask;

import com.melverio.android.Bean.net.core.ApiService;
import com.melverio.android.Bean.net.core.AppManager;
import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.api.ApiUrls;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.entity.AuctionDetail;
import com.melverio.android.Model.entity.AuctionRecord;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OrderManager {

    public AuctionRecord shareOrders = null;
    public AuctionRecord logistics = new AuctionRecord();
    public AuctionDetail shareDetail = null;
    public ApiService client = null;
    private Map tasks = new HashMap();

    public OrderManager() {
        client = AppManager.getInstance().getApiService();
        shareOrders = new AuctionRecord();
    }

    public List getOrderList() {
        return shareOrders.getItems();
    }

    // refresh 为 true 时从第一页重新加载
    public void loadShareOrders(ResultCallback listener, boolean refresh) {
        // A refresh requests page 1. Otherwise the next page after the last one loaded is
        // requested, so maxPage 3 requests page 4.
        String url = refresh ? ApiUrls.getShareListUrl(1) : ApiUrls.getShareListUrl(shareOrders.maxPage + 1);
        ApiResult result = new ApiResult("ordershare", "error");
        OrderShareCallback callback = new OrderShareCallback(this, listener, result, refresh);

        client.send(url, callback, null, 512, 0);
    }

    public void loadLogistics(ResultCallback listener, HashMap params) {

        final Endpoint api = Endpoint.deliveryList;
        String url = api.buildUrl(new LogisticsParams(this, params));

        // Finished or pending tasks are replaced; only a RUNNING one blocks a new request.
        SessionRequestTask task = (SessionRequestTask) tasks.get(api.getName());

        if (task == null || task.getStatus() != AsyncTask.Status.RUNNING) {
            ApiResult result = new ApiResult(api.getName(), "error");
            // String.valueOf makes "1" and an Integer 1 both mean the first page. A missing pn
            // gives "null" and counts as a later page.
            task = new LogisticsTask(this, url, "1".equals(String.valueOf(params.get("pn"))));
            task.setListener(new LogisticsTaskListener(this, listener, result));

            tasks.put(api.getName(), task);
            task.execute();
        }
    }

}
