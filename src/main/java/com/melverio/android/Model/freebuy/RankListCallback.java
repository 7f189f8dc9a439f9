package com.melverio.android.Model.freebuy;

import com.melverio.android.Bean.request.SessionRequestListener;
import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;

/**
 * Reports the rank list outcome to the caller; nothing is reported when the listener is null.
 */
public final class RankListCallback implements SessionRequestListener {
    final FreeBuyManager manager;
    final ResultCallback listener;
    final ApiResult result;

    public RankListCallback(FreeBuyManager manager, ResultCallback listener, ApiResult result) {
        this.manager = manager;
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void onSuccess(SessionRequestTask task) {
        if (this.listener != null) {
            // On success, result.data already holds the page set by RankListTask.
            this.result.markCompleted();
            this.listener.onResult(this.result);
        }

    }

    @Override
    public final void onError(Exception exception) {
        if (this.listener != null) {
            if (exception != null) {
                // Copies the exception message, and the status stays "error".
                this.result.message = exception.getMessage();
            }
            this.listener.onResult(this.result);
        }

    }
}
