package com.melverio.android.Model.freebuy;

import com.melverio.android.Bean.request.SessionRequestListener;
import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;

/**
 * Forwards the record list outcome to the caller's ResultCallback; a null listener gets nothing.
 */
final class FreeBuyRecordCallback implements SessionRequestListener {
	final FreeBuyManager manager;
	final ResultCallback listener;
	final ApiResult result;

	FreeBuyRecordCallback(FreeBuyManager manager, ResultCallback listener, ApiResult result) {
		this.manager = manager;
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
	public final void onError(Exception exception) {
		if (this.listener != null) {
			// A null exception leaves the message unchanged; the status stays "error" because
			// markCompleted is not called.
			if (exception != null) {
				this.result.message = exception.getMessage();
			}
			this.listener.onResult(this.result);
		}

	}
}
