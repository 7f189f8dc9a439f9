/*
 * Parses a category goods page from the response, then posts a model update that stores it and a
 * goods-observer notification that shows it.
 */
package com.melverio.android.Model.category;

import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Bean.net.core.AsyncCallback;
import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.entity.AuctionExtraParser;
import com.melverio.android.Model.entity.ListParser;
import com.melverio.android.Model.entity.PageInfoParser;

import java.util.List;

import org.json.JSONObject;

/**
 * 商品列表响应处理
 */
final class GoodsListHandler extends AsyncCallback {

	/**
	 * Supplies the keyword, request id and first-page flag to the model update.
	 */
	final CategoryGoodsRequest request;

	GoodsListHandler(final CategoryGoodsRequest request) {
		this.request = request;
	}

	@Override
	public final void onResponse(final Object response) {
		List goodsList = null;
		CountInfo pageInfo = null;

		try {
			// A null response or malformed JSON is caught here, leaving the list and page info
			// null.
			JSONObject json = new JSONObject(response.toString());
			ListParser goodsListParser = new ListParser(AuctionExtraParser.class);
			PageInfoParser pageInfoParser = new PageInfoParser();

			goodsList = (List) goodsListParser.parse(json.optJSONArray("cate_goods_ls"));
			pageInfo = (CountInfo) pageInfoParser.parse(json.optJSONObject("pageInfo"));

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Both tasks are posted even after a failure; the model update ignores nulls, while
		// observers receive a null list.
		EventBus.getInstance().post(new GoodsListTask(this, goodsList, pageInfo));
		EventBus.getInstance().post(ObserverKey.OBSERVER_GOODS,
				new GoodsObserverTask(this, goodsList, pageInfo));
	}

}
