/*
 * Relays the end of a HomeBidRecordTask to the caller's ResultCallback. Success marks the
 * ApiResult completed. An error leaves it unmarked and copies the exception message into it. A
 * null listener makes both paths do nothing.
 */
package com.melverio.android.Model.homebid;

import com.melverio.android.Bean.request.SessionRequestListener;
import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;

final class HomeBidRecordCallback implements SessionRequestListener {
    final HomeBidModel model;
    final ResultCallback listener;
    final ApiResult result;

    HomeBidRecordCallback(HomeBidModel homeBidModel, ResultCallback resultCallback, ApiResult apiResult)
    {
        this.model = homeBidModel;
        this.listener = resultCallback;
        this.result = apiResult;
    }

    @Override
    public final void onError(Exception exception)
    {
        if (this.listener != null) {
            if (exception != null) {
                // A null exception keeps whatever message the result already had.
                this.result.message = exception.getMessage();
            }
            this.listener.onResult(this.result);
        }
    }

    @Override
    public final void onSuccess(SessionRequestTask sessionRequestTask)
    {
        if (this.listener != null)
        {
            this.result.markCompleted();
            this.listener.onResult(this.result);
        }
    }
}
