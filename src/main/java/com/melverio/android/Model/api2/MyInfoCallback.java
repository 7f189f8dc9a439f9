/*
 * Listener for the my-info request, with the same success and error handling as ListCallback. Its
 * constructor takes no ResultCallback and sets callback to null, so both handlers stop at their
 * null check and leave the ApiResult unchanged.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Bean.request.SessionRequestListener;
import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;

final class MyInfoCallback implements SessionRequestListener {

    final ItemRepository owner;
    final ResultCallback callback;
    final ApiResult response;

    MyInfoCallback( ItemRepository repository, ApiResult apiResult ) {
        this.owner = repository;
        this.callback = null;
        this.response = apiResult;
    }

    @Override
    public final void onSuccess(SessionRequestTask request) {
        if( this.callback != null ) {
            this.response.markCompleted();
            this.callback.onResult(this.response);
        }
    }

    @Override
    public final void onError(Exception exception) {
        // The error message is copied into the ApiResult only after the callback check passes.
        if( this.callback != null ) {
            if( exception != null ) {
                this.response.message = exception.getMessage();
            }
            this.callback.onResult(this.response);
        }
    }
}
