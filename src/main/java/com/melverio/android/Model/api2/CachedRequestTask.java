/*
 * Handles the network reply of one request started by CachedRequester. It logs the body and fills
 * the shared ApiResult holder with the raw text and a parsed bean. When the reply succeeds and
 * caching was asked for, it stores the body under the request URL. Finally it passes the holder to
 * the optional ResponseHandler.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;
import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.api.CacheDao;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.DebugLog;

import java.util.List;

final class CachedRequestTask extends SessionRequestTask
{
    final CachedRequester owner;
    final Endpoint method;
    final ApiResult holder;
    final boolean saveToCache;
    final String cacheKey;
    final ResponseHandler callback;

    CachedRequestTask(CachedRequester cachedrequester, String url, List params, Endpoint method, 
                ApiResult holder, boolean saveToCache, String cacheKey, ResponseHandler callback)
    {
        super(url, params);
        this.owner = cachedrequester;
        this.method = method;
        this.holder = holder;
        this.saveToCache = saveToCache;
        this.cacheKey = cacheKey;
        this.callback = callback;
    }

    @Override
    protected final void parseResponse(String body)
    {
        String methodName = method.getName();
        String message = (new StringBuilder()).append("\u8BF7\u6C42\u8FD4\u56DE:   ").append(body).toString();
        DebugLog.log((new StringBuilder()).append("[").append(methodName).append("]").append(message).toString());
        holder.markCompleted();
        // persisted false marks the holder as filled from the network. The cached path in
        // CachedRequester sets it true on the same holder object.
        holder.persisted = false;
        holder.extra = body;
        ResponseParser bean = method.createBean();
        // An endpoint without its own bean type falls back to a plain ApiResponse. The cast below
        // relies on createBean returning an ApiResponse or a subtype.
        if(bean == null) {
            bean = new ApiResponse();
        }
        bean.parseResponse(body);
        holder.bean = bean;

        ApiResponse response = (ApiResponse)bean;
        // Only successful replies are written, so an error body is never stored under this key.
        if (response.isSuccess() && saveToCache)
        {
            CacheDao cacheDao = new CacheDao();
            cacheDao.putCache(cacheKey, body);
        }
        // Only the ResponseHandler runs here, because the ResultCallback is not passed to this
        // task.
        if (callback != null)
            callback.onResult(holder);
    }
}
