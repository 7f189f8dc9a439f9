/*
 * Reports the end of a GoodsLastFeedTask to the caller's ResultCallback. Success marks the
 * ApiResult completed. An error copies the exception message into it and leaves it unmarked. A
 * null listener turns both paths into no-ops.
 */
package com.melverio.android.Model.winner;

import com.melverio.android.Bean.request.SessionRequestListener;
import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;

final class GoodsLastFeedCallback
    implements SessionRequestListener
{
  final LastWinnerModel model;
  final ResultCallback listener;
  final ApiResult result;

  GoodsLastFeedCallback(LastWinnerModel lastWinnerModel, ResultCallback resultCallback, ApiResult apiResult)
  {
    this.model = lastWinnerModel;
    this.listener = resultCallback;
    this.result = apiResult;
  }

  @Override
  public final void onError(Exception exception)
  {
    if (this.listener != null)
    {
      // A null exception keeps the result's existing message.
      if (exception != null)
        this.result.message = exception.getMessage();
      this.listener.onResult(this.result);
    }
  }

  @Override
  public final void onSuccess(SessionRequestTask task)
  {
    if (this.listener != null)
    {
      this.result.markCompleted();
      this.listener.onResult(this.result);
    }
  }
}
