/*
 * Network task for the pay-order lookup. It turns the raw response text into an AdItem and stores
 * it in the ApiResult it shares with PayOrderCallback. Any check that fails throws, so data is set
 * only when the response is present, parses, and is not marked failed.
 */
package com.melverio.android.Model.order;

import android.text.TextUtils;

import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.entity.AdItem;
import com.melverio.android.Model.entity.BidResultParser;
import com.melverio.android.Model.request.ApiResult;

/**
 * 支付订单状态任务
 * 
 */
final class PayOrderTask extends SessionRequestTask {

	final PayOrderQuery owner;
	final ApiResult apiResult;

	/**
	 * @param query
	 * @param url
	 * @param apiResult
	 */
	PayOrderTask(PayOrderQuery query, String url, ApiResult apiResult) {
		super(url, null);
		this.owner = query;
		this.apiResult = apiResult;
	}

	/**
	 * 解析响应数据
	 * 
	 * @param respContent
	 *            响应内容
	 * @throws Exception
	 */
	@Override
	protected final void parseResponse(String respContent) throws Exception {
		if (TextUtils.isEmpty(respContent))
			throw new Exception("请求订单状态");

		BidResultParser parser = new BidResultParser();
		AdItem dataObject = (AdItem) parser.parseResponse(respContent);
		if (dataObject == null) {
			throw new Exception("请求订单状态");
		}

		// 判断是否出错
		if (dataObject.isFailed()) {
			throw new Exception(dataObject.getMessage());
		}

		this.apiResult.data = dataObject;
	}
}
