/*
 * Delivers the bid record load result to one goods observer, together with the goods item and
 * keyword of the request, so the listener can tell which list finished.
 */
package com.melverio.android.Model.category;

import com.melverio.android.Bean.dispatch.ObserverTask;
import com.melverio.android.Bean.framework.listener.BidListener;
import com.melverio.android.Bean.core.callback.CallResult;

/**
 * 通知竞价记录获取结果
 */
final class BidRecordResultTask extends ObserverTask {

	final BidRecordHandler handler;
	final CallResult result;

	BidRecordResultTask(final BidRecordHandler handler, final CallResult result) {
		this.handler = handler;
		this.result = result;
	}

	@Override
	public final void notifyObserver() {
		BidListener listener = (BidListener) currentObserver;
		listener.onResult(result, handler.owner.goodsItem,
				handler.owner.keyword);
	}

}
