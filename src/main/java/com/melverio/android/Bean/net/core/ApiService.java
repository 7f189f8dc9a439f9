/*
 * Sends one GET through an anonymous SessionRequestTask whose parse step keeps the body text
 * unchanged as the result. On success the callback receives that string; on any error it receives
 * null.
 */
package com.melverio.android.Bean.net.core;

import com.melverio.android.Bean.request.SessionRequestListener;
import com.melverio.android.Bean.request.SessionRequestTask;

/**
 * Api请求服务：以 SessionRequestTask 相同的请求头异步 GET，结果在主线程交给回调
 */
public final class ApiService {

	public final void send(String url, final AsyncCallback callback, Object data, int size, int flag) {
		SessionRequestTask task = new SessionRequestTask(url, null) {
			@Override
			protected void parseResponse(String body) {
				// No parsing happens here, so callbacks get the raw text and parse it themselves.
				result = body;
			}
		};
		task.setListener(new SessionRequestListener() {
			@Override
			public void onSuccess(SessionRequestTask sessionRequestTask) {
				callback.onResponse(sessionRequestTask.getResult());
			}

			@Override
			public void onError(Exception exception) {
				callback.onResponse(null);
			}
		});
		task.execute();
	}
}
