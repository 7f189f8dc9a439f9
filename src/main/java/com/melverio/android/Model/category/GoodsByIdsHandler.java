/*
 * Parses a list of goods dashboards from the response, posts one model update per item, then posts
 * one goods-observer notification per item.
 */
package com.melverio.android.Model.category;

import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Bean.net.core.AsyncCallback;
import com.melverio.android.Model.entity.AuctionParser;
import com.melverio.android.Model.entity.Dashboard;
import com.melverio.android.Model.entity.ListParser;

import java.util.List;

/**
 * 商品响应处理
 */
final class GoodsByIdsHandler extends AsyncCallback {

	/**
	 * The request whose id string produced this response.
	 */
	final GoodsByIdsRequest owner;

	GoodsByIdsHandler(final GoodsByIdsRequest owner) {
		this.owner = owner;
	}

	@Override
	public final void onResponse(final Object response) {

		List parseList = null;


		try {
		    parseList = (List) (new ListParser(AuctionParser.class)).parseResponse(response.toString());
		}
		catch(Exception e) {
			e.printStackTrace();
		}

		// On a parse failure nothing is posted, so observers hear nothing about the failed
		// request.
		if (parseList != null){

		    // 更新模型
		    for (Object item : parseList) {
		        // Updates for every item are posted before the first notification.
		        EventBus.getInstance().post(new GoodsMapUpdateTask(this, (Dashboard) item));
		    }

		    // 通知观察者
		    for (Object item : parseList) {
		        EventBus.getInstance().post(ObserverKey.OBSERVER_GOODS, new GoodsObserverNotifyTask(this, (Dashboard) item));
		    }

		}
	}

}
