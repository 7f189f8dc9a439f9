/*
 * Session-request listener that reports to a ResultCallback through one shared ApiResult. On
 * success it marks the result completed and delivers it; on error it copies the exception message
 * in and delivers it without marking.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Bean.request.SessionRequestListener;
import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;

public final class ListCallback implements SessionRequestListener {

    final ItemRepository owner;
    final ResultCallback callback;
    final ApiResult response;

    public ListCallback( ItemRepository repository, ResultCallback resultCallback, ApiResult apiResult ) {
        this.owner = repository;
        this.callback = resultCallback;
        this.response = apiResult;
    }

    @Override
    public final void onSuccess(SessionRequestTask request) {
        // With no callback the outcome is dropped and the ApiResult is left untouched.
        if( this.callback != null ) {
            this.response.markCompleted();
            this.callback.onResult(this.response);
        }
    }

    @Override
    public final void onError(Exception exception) {
        if( this.callback != null ) {
            // A null exception leaves whatever message the ApiResult already held.
            if( exception != null ) {
                this.response.message = exception.getMessage();
            }
            this.callback.onResult(this.response);
        }
    }
}
