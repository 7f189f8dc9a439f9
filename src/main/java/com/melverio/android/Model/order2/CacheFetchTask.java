/*
 * Fetches the user's info. When the response parses into a non-failed WinnerOrder, the raw body is
 * stored in CacheDao under the given key and the contained UserDetail is published twice: first as
 * a model task that sets it on the order model, then to user observers. Exceptions while parsing
 * are rethrown without being declared.
 */
package com.melverio.android.Model.order2;

import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.api.CacheDao;
import com.melverio.android.Model.entity.LoginDataParser;
import com.melverio.android.Model.entity.UserDetail;
import com.melverio.android.Model.entity.WinnerOrder;
import com.melverio.android.Model.request.DebugLog;

final class CacheFetchTask extends SessionRequestTask {
    final CacheLoader owner;
    final String cacheKey;

    CacheFetchTask(CacheLoader loader, String url, String key) {
        super(url, null);
        owner = loader;
        cacheKey = key;
    }

    @Override
    protected final void parseResponse(String response) {
        DebugLog.log("=============\u4ec0\u4e48\u60c5\u51b5====3====" + response);
        try {
            WinnerOrder loginData = (WinnerOrder)(new LoginDataParser()).parseResponse(response);
            // Null data, a null result or a failed result leaves the cache untouched and posts
            // nothing.
            if (loginData != null && loginData.result != null && !loginData.result.isFailed()) {
                (new CacheDao()).putCache(cacheKey, response);
                UserDetail userdetail = loginData.userInfo;
                // The cache is written before this check, so a cancelled loader still updates
                // storage but no one is notified.
                if (owner.cancelled)
                    return;
                EventBus.getInstance().post(new CacheStoreNotifier(this, userdetail));
                EventBus.getInstance().post(ObserverKey.OBSERVER_USER, new CacheUpdateNotifier(this, userdetail));
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.log("========\u83b7\u53d6\u6570\u636e\u5931\u8d25========");
            // The inner cast throws the checked Exception itself; the outer throw only lets the
            // compiler treat this line as ending the method.
            throw sneakyThrow(new Exception("\u83b7\u53d6\u6570\u636e\u5931\u8d25"));
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
