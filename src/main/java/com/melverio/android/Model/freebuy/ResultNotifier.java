/*
 * Observer task posted under OBSERVER_FREE that passes the list-load CallResult to the current
 * observer. That observer must be a ResultHandler, since otherwise the cast throws
 * ClassCastException.
 */
package com.melverio.android.Model.freebuy;

import com.melverio.android.Bean.core.callback.CallResult;
import com.melverio.android.Bean.result.ResultHandler;
import com.melverio.android.Bean.dispatch.ObserverTask;

final class ResultNotifier extends ObserverTask {
	final FreeBuyListCallback parent;
	final CallResult result;

	ResultNotifier(FreeBuyListCallback parent, CallResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void notifyObserver() {
		ResultHandler handler = (ResultHandler) this.currentObserver;
		handler.handle(this.result);
	}
}
