/*
 * Holds the last-winner list and the latest goods-feed status, and loads both from the server.
 * loadLastWinner sends a paged request through the ApiService, and LastWinnerCallback fills
 * winnerList. loadGoodsLastFeed runs a GoodsLastFeedTask that stores a Result in statusMap, and
 * GoodsLastFeedCallback notifies the caller. Only the feed load guards against overlap: it skips,
 * without notifying, while its previous task still runs.
 */
package com.melverio.android.Model.winner;

import android.os.AsyncTask;

import com.melverio.android.Bean.net.core.ApiService;
import com.melverio.android.Bean.net.core.AppManager;
import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.api.ApiUrls;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.entity.AuctionRecord;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LastWinnerModel {
    private ApiService apiService = null;
    private Map runningTasks = new HashMap();
    /**
     * GoodsLastFeedTask fills this under the key status.
     */
    public Map statusMap = new HashMap();
    public AuctionRecord winnerList = null;

    public LastWinnerModel() {
        this.apiService = AppManager.getInstance().getApiService();
        this.winnerList = new AuctionRecord();
    }

    /**
     * Holds every page added since the last first-page reset.
     */
    public final List getWinnerList() {
        return this.winnerList.getItems();
    }

    public final void loadGoodsLastFeed(ResultCallback listener, HashMap parameters) {
        Endpoint endpoint = Endpoint.goodsLastFeed;
        String url = endpoint.buildUrl(new GoodsLastFeedParams(this, parameters));
        // start a new request only when none for this endpoint is still running
        if (runningTasks.get(endpoint.getName()) == null || ((SessionRequestTask) runningTasks.get(endpoint.getName())).getStatus() != AsyncTask.Status.RUNNING) {
            ApiResult result = new ApiResult(endpoint.getName(), "error");
            SessionRequestTask task = new GoodsLastFeedTask(this, url);
            task.setListener(new GoodsLastFeedCallback(this, listener, result));
            runningTasks.put(endpoint.getName(), task);
            task.execute(new Void[0]);
        }
    }

    public final void loadLastWinner(ResultCallback listener, boolean firstPage) {
        // Continues from the last loaded page: with maxPage 2 this requests page 3.
        String url = firstPage ? ApiUrls.getWinnerListUrl(1) : ApiUrls.getWinnerListUrl(this.winnerList.maxPage + 1);
        // A fresh error-labelled result for each call; the callback marks it completed on success.
        ApiResult result = new ApiResult("lastwinner", "error");
        // The firstPage flag goes to the callback, which resets winnerList before adding the page.
        this.apiService.send(url, new LastWinnerCallback(this, listener, result, firstPage), null, 0x200, 0);
    }
}
