/*
 * Adapts a SessionRequestTask's success or error to a ResultCallback. It reports the single
 * ApiResult given at construction, so the caller receives the same object it created. Success
 * marks that object completed before reporting it; an error reports it unmarked.
 */
package com.melverio.android.Model.freebuy;

import com.melverio.android.Bean.request.SessionRequestListener;
import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;

/**
 * Reports a free-buy task's outcome (beans, pay, records, ranking) to the caller; nothing is
 * reported when the listener is null.
 */
public final class FreeBuyTaskCallback implements SessionRequestListener {
    final FreeBuyManager manager;
    final ResultCallback listener;
    final ApiResult result;

    public FreeBuyTaskCallback(FreeBuyManager manager, ResultCallback listener, ApiResult result) {
        this.manager = manager;
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void onSuccess(SessionRequestTask task) {
        // With no listener, success leaves the result unmarked as well.
        if (this.listener != null) {
            // Only success marks the result completed; the parsed data is where the task put it
            // (result.data, or the manager's result maps).
            this.result.markCompleted();
            this.listener.onResult(this.result);
        }

    }

    @Override
    public final void onError(Exception exception) {
        if (this.listener != null) {
            // With a null exception, the message keeps whatever was set before.
            if (exception != null) {
                // Copies the exception message, and the status stays "error".
                this.result.message = exception.getMessage();
            }
            this.listener.onResult(this.result);
        }

    }
}
