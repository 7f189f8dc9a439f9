/*
 * Sends the free-buy list and payment requests as session tasks and holds their results in shared
 * fields that those tasks fill in. runningTasks is keyed by endpoint name, and each method starts
 * a new task only when that name has no task in the RUNNING state. A call made while such a task
 * is running does nothing, and its callback is never invoked. List pages go into freeBuyModel
 * through FreeNumLoader, payment results go into freeBuyPayResults through FreeBuyPayTask, and
 * RankListTask sets rankList and myRank.
 */
package com.melverio.android.Model.freebuy;

import android.os.AsyncTask;

import com.melverio.android.Bean.net.core.ApiService;
import com.melverio.android.Bean.net.core.AppManager;
import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.entity.AuctionRecord;
import com.melverio.android.Model.entity.RankPage;
import com.melverio.android.Model.entity.UserRank;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public final class FreeBuyManager {
    private ApiService apiClient = null;     //api客户端

    private AuctionRecord listCache = null;
    private AuctionRecord pageCache = null;

    private AuctionRecord pendingCache = null;

    /**
     * Set by RankListTask after a successful parse, and myRank is copied from it at the same
     * moment.
     */
    public RankPage rankList = null;                     // 排行数据
    UserRank myRank = null;                              // 排行榜信息结构引用
    private RankPage rankListCache = null;
    public SessionRequestTask rankTask = null;
    private SessionRequestTask rankTaskCache = null;


    public Map pendingRequests = new HashMap();

    public Map runningTasks = new HashMap();             // 接口任务缓存

    /**
     * Accumulates list pages: FreeNumLoader resets it when a request is for page 1 and appends
     * every later page.
     */
    public AuctionRecord freeBuyModel = new AuctionRecord();
    public Map freeBuyResults = new HashMap();
    public Map freeBuyBeanResults = new HashMap();       // 缓存送豆结果
    public Map freeBuyPayResults = new HashMap();        // 参团支付结果

    public FreeBuyManager(){
        apiClient = AppManager.getInstance().getApiService();
        listCache = new AuctionRecord();
        pageCache = new AuctionRecord();
        pendingCache = new AuctionRecord();
    }

    // 获取免费购买订单列表
    public final void loadFreeBuyList(ResultCallback resultCallback, HashMap params) {
        Endpoint freebuyRecord = Endpoint.freeBuyRecord;
        String freeBuyUrl = freebuyRecord.buildUrl(new FreeBuyListParams(this, params));
        SessionRequestTask runningTask = (SessionRequestTask)this.runningTasks.get(freebuyRecord.getName());
        // A finished task, or a name with no task, is replaced, and the new task overwrites the
        // map entry.
        if (runningTask == null || runningTask.getStatus() != AsyncTask.Status.RUNNING) {
            ApiResult result = new ApiResult(freebuyRecord.getName(), "error");
            // firstPage is true only when pn prints as "1": pn = 1 or "1" gives true, while pn = 2
            // or a missing pn (printed "null") gives false.
            FreeNumLoader task = new FreeNumLoader(this, freeBuyUrl, "1".equals(String.valueOf(params.get("pn"))));
            task.setListener(new FreeBuyTaskCallback(this, resultCallback, result));
            this.runningTasks.put(freebuyRecord.getName(), task);
            task.execute(new Void[0]);
        }
    }

    // 免费购支付
    public final void payFreeBuy(ResultCallback resultCallback, HashMap params) {
        Endpoint endpoint = Endpoint.FreeBuyPay;
        String freeBuyUrl = endpoint.buildUrl(new FreeBuyOrderParams(this, params));
        SessionRequestTask runningTask = (SessionRequestTask)this.runningTasks.get(endpoint.getName());
        // This is the same guard as the list request: a pay call made while a pay task is still
        // running is dropped.
        if (runningTask == null || runningTask.getStatus() != AsyncTask.Status.RUNNING) {
            ApiResult apiResult = new ApiResult(endpoint.getName(), "error");
            FreeBuyPayTask task = new FreeBuyPayTask(this, freeBuyUrl);
            task.setListener(new FreeBuyTaskCallback(this, resultCallback, apiResult));
            this.runningTasks.put(endpoint.getName(), task);
            task.execute(new Void[0]);
        }
    }
}
