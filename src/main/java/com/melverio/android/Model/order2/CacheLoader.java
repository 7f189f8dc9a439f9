/*
 * Loads the user's info: run first reads any cached response stored under the my-info URL and
 * parses it, then starts a CacheFetchTask for that URL, which refreshes both the cache and the
 * order model. A run is skipped when cancelled or while the previous fetch is still running.
 */
package com.melverio.android.Model.order2;

import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.api.ApiUrls;
import com.melverio.android.Model.api.CacheDao;
import com.melverio.android.Model.entity.LoginDataParser;
import com.melverio.android.Model.request.DebugLog;
import com.melverio.android.Model.request.RequestTask;

public final class CacheLoader extends RequestTask {
    private SessionRequestTask task;

    @Override
    public final void run() {
        if (!cancelled) {
            if (task != null) {
                android.os.AsyncTask.Status status = task.getStatus();
                if (status == android.os.AsyncTask.Status.RUNNING)
                    return;
            }
            String url = ApiUrls.getMyInfoUrl();
            String cached = (new CacheDao()).getCache(url);
            DebugLog.log("=======\u8bfb\u53d6\u7f13\u5b58=========" + cached);
            if (cached != null)
                (new LoginDataParser()).parseResponse(cached);
            // The URL serves as both the request address and the cache key, matching the key read
            // above.
            task = new CacheFetchTask(this, url, url);
            task.setListener(new CacheLoadCallback(this));
            task.execute(new Void[0]);
        }
    }

    protected CacheLoader() {
        super(0L);
    }
}
