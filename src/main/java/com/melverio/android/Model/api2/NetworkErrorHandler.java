/*
 * Listener that relays a CachedRequester request's outcome to a ResultCallback through a shared
 * ApiResult. On success it passes the ApiResult on as it stands. On error it may show a toast,
 * then fills an empty reply with a default bean, so the callback never receives a null bean.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;
import com.melverio.android.Bean.request.SessionRequestListener;
import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.App.App;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.Model.util.ToastUtil;

import java.net.UnknownHostException;

final class NetworkErrorHandler implements SessionRequestListener {

    final CachedRequester manager;
    final ResultCallback callback;
    final ApiResult response;

    NetworkErrorHandler( CachedRequester cachedRequester, ResultCallback resultCallback, ApiResult apiResult ) {
        this.manager = cachedRequester;
        this.callback = resultCallback;
        this.response = apiResult;
    }

    @Override
    public final void onSuccess(SessionRequestTask request) {
        // Nothing is set on the ApiResult here, unlike ListCallback, which marks it completed
        // first.
        if( this.callback != null ) {
            this.callback.onResult(this.response);
        }
    }

    /**
     * Only an unknown-host failure gets a user-facing toast. A request that got no reply at all
     * (not even a cached one) reaches the callback as an empty, failed reply.
     */
    @Override
    public final void onError(Exception exception) {
        if( exception instanceof UnknownHostException ) {
            ToastUtil.show(App.getInstance().getApplicationContext(), "连接不上网络");
        }
        // A bean that is already present means some reply was stored, and in that case the
        // callback is not called for this error.
        if( this.callback != null && this.response.bean == null ) {
            // The key is read as an Endpoint name to build that endpoint's own empty bean. A null
            // from createBean falls back to a plain ApiResponse.
            ResponseParser bean = Endpoint.valueOf(this.response.key).createBean();
            this.response.bean = bean != null ? bean : new ApiResponse();
            this.callback.onResult(this.response);
        }
    }
}
