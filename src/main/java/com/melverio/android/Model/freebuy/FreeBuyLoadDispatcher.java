/*
 * Starts free-goods list loads: each call marks the previous loader cancelled, creates a new one
 * with the next request id and runs it.
 */
package com.melverio.android.Model.freebuy;

import com.melverio.android.Model.entity.AuctionRecord;
import com.melverio.android.Model.request.RequestTask;

import java.util.HashMap;
import java.util.Map;

public final class FreeBuyLoadDispatcher implements LoadStarter {

	AuctionRecord freeBuyModel = null;
	private FreeBuyListLoader currentLoader = null;
	private Map loaders = new HashMap();
	private Map loaderResults = new HashMap();

	@Override
	public final long startLoad() {
		// 取消上一次未完成的加载
		if (this.currentLoader != null) {
			this.currentLoader.cancelled = true;
		}

		this.currentLoader = new FreeBuyListLoader(++RequestTask.nextId);

		Thread thread = new Thread(this.currentLoader);
		// run() is invoked directly, so the loader executes on the calling thread before startLoad
		// returns the id.
		thread.run();

		return RequestTask.nextId;
	}

	@Override
	public final void initialize() {
	}
}
