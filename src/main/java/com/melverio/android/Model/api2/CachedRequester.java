/*
 * Runs API requests with an optional cache. Each public entry point packs its arguments into a
 * PagingState and hands it to executeRequest. That method builds the URL, which is also the cache
 * key, and refuses login-only endpoints while logged out. With caching on, it delivers any stored
 * body at once to both callbacks. It then starts a CachedRequestTask for the network fetch, so a
 * cached result is followed by a fresh one.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;
import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.App.App;
import com.melverio.android.Model.api.CacheDao;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.DebugLog;
import com.melverio.android.Model.request.ResultCallback;

import java.util.HashMap;
import java.util.List;

public class CachedRequester
{
    public HashMap cache;

    public CachedRequester()
    {
        cache = new HashMap();
    }

    /**
     * Returns false without any request or callback when no URL can be built, or when a login-only
     * endpoint is called while logged out. Otherwise it returns true after starting the task.
     */
    private boolean executeRequest(PagingState state)
    {
        Endpoint method = state.endpoint;
        List paging = state.listParams;
        HashMap params = state.params;
        ResultCallback call = state.resultCallback;
        boolean saveToCache = state.useCache;
        ResponseHandler callback = state.handler;

        ApiResult holder = new ApiResult(method.getName());
        String cacheKey;
        // The same string serves as the request URL and the cache key, so cache entries are kept
        // per URL.
        if (params == null)
            cacheKey = method.getUrl();
        else
            cacheKey = method.buildUrl(params);
        if (cacheKey == null) return false;
        DebugLog.log((new StringBuilder()).append("[").append(method.getName()).append("]\u53D1\u8D77\u8BF7\u6C42:  ").append(cacheKey).toString());
        if (!App.getInstance().isLoggedIn() && method.isRequiresAuth()) {
            // Not logged in: drop this URL's cached entry of an endpoint that needs a login
            CacheDao cacheDao = new CacheDao();
            String sqlWhere = "KEY = ?";
            String[] whereArgs = new String[1];
            whereArgs[0] = cacheKey;
            // Removes the row in table CACHE whose KEY equals this URL, through the DAO's database
            // handle.
            cacheDao.database.delete("CACHE", sqlWhere, whereArgs);
            // Neither callback runs on this path, so the caller gets no result at all.
            return false;
        }
        // Only reading happens here; CachedRequestTask writes the cache after a successful reply.
        if (saveToCache) {
            CacheDao cacheDao = new CacheDao();
            String key = cacheKey;
            String cached = cacheDao.getCache(key);
            // A hit still falls through to the network request below, so both callbacks can run
            // twice. The first run has persisted true. Then the task refills this same holder and
            // calls the handler again.
            if (cached != null) {
                holder.markCompleted();
                holder.persisted = true;
                holder.extra = cached;
                String requestName = method.getName();
                String responseMessage = (new StringBuilder()).append("Cache\u8FD4\u56DE:  ").append(cached).toString();
                DebugLog.log((new StringBuilder()).append("[").append(requestName).append("]").append(responseMessage).toString());
                ResponseParser bean = method.createBean();
                if(bean == null) bean = new ApiResponse();
                bean.parseResponse(cached);
                holder.bean = bean;
                if (callback != null)
                    callback.onResult(holder);
                // Here the ResultCallback receives the cached result directly; on the network path
                // it is handed only to NetworkErrorHandler.
                if (call != null)
                    call.onResult(holder);
            }
        }
        String url = cacheKey;
        // The task gets listParams as its parameter list, and only requestList sets that. Map
        // params reach the request only through the URL built above.
        SessionRequestTask task = new CachedRequestTask(this, url, paging, method, holder, saveToCache, cacheKey, callback);
        NetworkErrorHandler listener = new NetworkErrorHandler(this, call, holder);
        task.setListener(listener);
        task.execute(new Void[0]);
        return true;
    }

    /**
     * Turns useCache on, so a stored body for the URL is delivered first and a successful reply is
     * stored.
     */
    public final void request(Endpoint method, HashMap params, ResultCallback call)
    {
        PagingState state = new PagingState(this);
        state.endpoint = method;
        state.params = params;
        state.resultCallback = call;
        state.useCache = true;
        executeRequest(state);
    }

    public final void request(Endpoint method, HashMap params, ResultCallback call, ResponseHandler callback)
    {
        PagingState state = new PagingState(this);
        state.endpoint = method;
        state.params = params;
        state.resultCallback = call;
        state.handler = callback;
        state.useCache = true;
        executeRequest(state);
    }

    /**
     * Sends a list instead of a map, so the cache key is the endpoint's plain URL. The result of
     * executeRequest is not passed on; this returns true in every case.
     */
    public final boolean requestList(Endpoint method, List params, ResultCallback call)
    {
        PagingState state = new PagingState(this);
        state.endpoint = method;
        state.listParams = params;
        state.resultCallback = call;
        executeRequest(state);
        return true;
    }

    /**
     * Like request but does not turn useCache on, so caching depends only on PagingState's own
     * value.
     */
    public final void refresh(Endpoint method, HashMap params, ResultCallback call)
    {
        PagingState state = new PagingState(this);
        state.endpoint = method;
        state.params = params;
        state.resultCallback = call;
        executeRequest(state);
    }

    public final void refresh(Endpoint method, HashMap params, ResultCallback call, ResponseHandler callback)
    {
        PagingState state = new PagingState(this);
        state.endpoint = method;
        state.params = params;
        state.resultCallback = call;
        state.handler = callback;
        executeRequest(state);
    }
}
