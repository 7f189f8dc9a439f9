/*
 * Reports the end of a pay-order status request to a ResultCallback, sharing the ApiResult that
 * PayOrderTask fills while parsing. onSuccess marks the result completed with status "ok", and
 * onError copies the exception message into it. Both do nothing when no listener was given.
 */
package com.melverio.android.Model.order;

import com.melverio.android.Bean.request.SessionRequestListener;
import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;

/**
 * 支付订单请求回调
 * 
 */
final class PayOrderCallback implements SessionRequestListener {

	final PayOrderQuery owner;
	final ResultCallback listener;
	final ApiResult result;

	/**
	 * @param query
	 * @param listener
	 * @param result
	 */
	PayOrderCallback(PayOrderQuery query, ResultCallback listener,
			ApiResult result) {
		super();
		this.owner = query;
		this.listener = listener;
		this.result = result;
	}

	@Override
	public final void onSuccess(SessionRequestTask task) {
		if (this.listener != null) {
			this.result.markCompleted();
			this.listener.onResult(this.result);
		}

	}

	@Override
	public final void onError(Exception error) {
		if (this.listener != null) {
			if (error != null) {
				this.result.message = error.getMessage();
			}
			this.listener.onResult(this.result);
		}
	}
}
