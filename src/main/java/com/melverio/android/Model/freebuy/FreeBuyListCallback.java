/*
 * Handles the free-goods list response by parsing "goods_list" and "pageInfo" from the JSON. It
 * then posts a FreeBuyListUpdater so the model can take the page, and posts a ResultNotifier on
 * OBSERVER_FREE carrying a "suc" or "fail" CallResult. The updater is posted even after a failed
 * parse and checks for nulls itself.
 */
package com.melverio.android.Model.freebuy;

import com.melverio.android.Bean.core.callback.CallResult;
import com.melverio.android.Bean.net.core.AsyncCallback;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Model.entity.AuctionExtraParser;
import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.entity.ListParser;
import com.melverio.android.Model.entity.PageInfoParser;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class FreeBuyListCallback extends AsyncCallback {
	final FreeBuyListLoader loader;

	FreeBuyListCallback(FreeBuyListLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void onResponse(Object response) {
		List goodsList = null;
		CountInfo pageInfo = null;
		// goodsList stays null on a null response or a JSON parse failure, which then reports "fail".
		if (response != null) {
			try {
				JSONObject json = new JSONObject(response.toString());
				ListParser listParser = new ListParser(AuctionExtraParser.class);
				PageInfoParser pageParser = new PageInfoParser();
				// optJSONArray and optJSONObject return null for an absent key rather than
				// throwing, so the parsers decide what a missing key yields.
				goodsList = listParser.parse(json.optJSONArray("goods_list"));
				pageInfo = (CountInfo) pageParser.parse(json.optJSONObject("pageInfo"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		FreeBuyListUpdater task = new FreeBuyListUpdater(this, goodsList, pageInfo);
		EventBus.getInstance().post(task);

		CallResult result = new CallResult();
		// Success is judged by goodsList alone, so a null pageInfo still reports "suc" even though
		// the updater then skips the page.
		if (goodsList == null) {
			result.status = "fail";
			result.message = "获取猜数字用户数据失败";
		} else {
			result.status = "suc";
			result.message = "获取猜数字用户数据成功";
		}

		ResultNotifier notifier = new ResultNotifier(this, result);
		EventBus.getInstance().post(ObserverKey.OBSERVER_FREE, notifier);
	}
}
