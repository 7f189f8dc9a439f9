package com.melverio.android.Model.order2;

import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.api.ApiUrls;
import com.melverio.android.Model.api.CacheDao;
import com.melverio.android.Model.entity.LoginDataParser;
import com.melverio.android.Model.request.DebugLog;
import com.melverio.android.Model.request.RequestTask;

/**
 * Parses any cached user info first, then refreshes it from the network. A run is skipped when
 * cancelled or when a fetch is still running.
 */
public final class CacheLoader extends RequestTask {
    private SessionRequestTask task;

    @Override
    public final void run() {
        boolean flag = cancelled;
        if (!flag) {
            if (task != null) {
                android.os.AsyncTask.Status status = task.getStatus();
                android.os.AsyncTask.Status status1 = android.os.AsyncTask.Status.RUNNING;
                if (status == status1)
                    return;
            }
            String s = ApiUrls.getMyInfoUrl();
            String s1 = (new CacheDao()).getCache(s);
            DebugLog.log("=======\u8bfb\u53d6\u7f13\u5b58=========" + s1);
            // Cached data is parsed before the request so it is used without waiting for the
            // network.
            if (s1 != null)
                (new LoginDataParser()).parseResponse(s1);
            // The info URL serves as both the request URL and the cache key.
            task = new CacheFetchTask(this, s, s);
            task.setListener(new CacheLoadCallback(this));
            SessionRequestTask sessionrequesttask = task;
            Void avoid[] = new Void[0];
            sessionrequesttask.execute(avoid);
        }
    }

    protected CacheLoader() {
        super(0L);
    }
}
