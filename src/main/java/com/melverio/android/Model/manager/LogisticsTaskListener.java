/*
 * Reports the end of a logistics task to the caller's ResultCallback through the shared ApiResult.
 * Success marks the result completed before handing it over. An error only copies the exception
 * message, so the caller receives a result that is not marked completed. With a null listener,
 * both paths do nothing.
 */
package com.melverio.android.Model.manager;

import com.melverio.android.Bean.request.SessionRequestListener;
import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;

final class LogisticsTaskListener implements SessionRequestListener {

    final OrderManager owner;
    final ResultCallback listener;
    final ApiResult request;

    LogisticsTaskListener(OrderManager owner, ResultCallback listener, ApiResult request) {
        this.owner = owner;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onSuccess(SessionRequestTask task) {
        if (listener != null) {
            request.markCompleted();
            listener.onResult(request);
        }

    }

    @Override
    public void onError(Exception exception) {
        if (listener != null) {
            if (exception != null) {
                request.message = exception.getMessage();
            }
            listener.onResult(request);
        }

    }

}
