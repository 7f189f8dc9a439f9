/*
 * Mutable holder for one request's setup, tied to its CachedRequester: endpoint, list or map
 * parameters, result callback and response handler. useCache starts false until a caller sets it.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.request.ResultCallback;

import java.util.HashMap;
import java.util.List;

public final class PagingState {
    Endpoint endpoint;
    List listParams;
    HashMap params;
    ResultCallback resultCallback;
    ResponseHandler handler;
    final CachedRequester owner;
    boolean useCache;

    public PagingState( CachedRequester cachedRequester ) {
        this.owner = cachedRequester;
        this.useCache = false;
    }
}
