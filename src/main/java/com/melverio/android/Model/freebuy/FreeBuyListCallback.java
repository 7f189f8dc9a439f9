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

/**
 * Parses the goods list response, then posts a model update and a status notice.
 */
final class FreeBuyListCallback extends AsyncCallback {
	final FreeBuyListLoader loader;

	FreeBuyListCallback(FreeBuyListLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void onResponse(Object o) {
		List q = null;
		CountInfo r = null;
		// q stays null on a null response or a JSON parse failure, which then reports "fail".
		if (o != null) {
			try {
				JSONObject js = new JSONObject(o.toString());
				ListParser up = new ListParser(AuctionExtraParser.class);
				PageInfoParser pp = new PageInfoParser();
				q = up.parse(js.optJSONArray("goods_list"));
				r = (CountInfo) pp.parse(js.optJSONObject("pageInfo"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Posted even when parsing failed; the updater ignores null data.
		FreeBuyListUpdater task = new FreeBuyListUpdater(this, q, r);
		EventBus.getInstance().post(task);

		CallResult result = new CallResult();
		// Success depends only on the goods list, so a missing pageInfo still reports "suc".
		if (q == null) {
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
