/*
 * Upload callback that reports to a ResultCallback through one shared ApiResult. Success marks the
 * result completed before delivery, while an error copies the exception's message in and delivers
 * it unmarked.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Bean.request.UploadCallback;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;

public final class VoidResultCallback implements UploadCallback {

    final ItemRepository owner;
    final ResultCallback callback;
    final ApiResult response;

    public VoidResultCallback(ItemRepository repository, ResultCallback resultCallback, ApiResult apiResult ) {
        this.owner = repository;
        this.callback = resultCallback;
        this.response = apiResult;
    }

    @Override
    public final void onSuccess() {
        // With no ResultCallback both outcomes are ignored and the ApiResult stays as it was.
        if( this.callback != null ) {
            this.response.markCompleted();
            this.callback.onResult(this.response);
        }
    }

    @Override
    public final void onError(Exception exception) {
        if( this.callback != null ) {
            // A null exception still delivers the result, keeping its earlier message.
            if( exception != null ) {
                this.response.message = exception.getMessage();
            }
            this.callback.onResult(this.response);
        }
    }
}
