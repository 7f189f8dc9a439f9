/*
 * Looks up the payment state of one order by number. queryPayOrder builds the request URL, creates
 * a PayOrderTask that parses the response into a shared ApiResult, attaches a PayOrderCallback
 * that passes that result to the caller, and runs the task. The last task is kept in payOrderTask
 * so that only one lookup per instance runs at a time.
 */
package com.melverio.android.Model.order;

import android.os.AsyncTask;

import com.melverio.android.Bean.net.core.ApiService;
import com.melverio.android.Bean.net.core.AppManager;
import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.entity.AuctionRecord;
import com.melverio.android.Model.entity.Dashboard;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.AppConfig;
import com.melverio.android.Model.request.ResultCallback;

import java.util.List;

/**
 * 支付订单状态查询
 * 
 */
public final class PayOrderQuery {

	/** Api */
	private ApiService apiService = null;

	private AuctionRecord loadRequest = null;

	private Dashboard responseParser = null;

	private AuctionRecord refreshRequest = null;

	private AuctionRecord retryRequest = null;

	private AuctionRecord submitRequest = null;

	private AuctionRecord cancelRequest = null;

	private List pendingOrders = null;

	private List orderList = null;

	/** 查询支付订单状态实例 */
	private SessionRequestTask payOrderTask = null;

	/**
	 * Public Constructor
	 */
	public PayOrderQuery() {
		super();

		/* 获取Api实例 */
		this.apiService = AppManager.getInstance().getApiService();

		this.loadRequest = new AuctionRecord();
		this.refreshRequest = new AuctionRecord();
		this.retryRequest = new AuctionRecord();
		this.submitRequest = new AuctionRecord();
		this.cancelRequest = new AuctionRecord();
	}

	/**
	 * 查询支付订单状态
	 * 
	 * @param listener
	 *            异步请求完成监听接口
	 * @param orderNo
	 *            订单号
	 */
	public final void queryPayOrder(ResultCallback listener, String orderNo) {
		PayOrderTask task = null;

		if (this.payOrderTask != null
				&& this.payOrderTask.getStatus() == AsyncTask.Status.RUNNING) {
			return;
		}

		// The status starts as "error", so the result reads as failed unless
		// PayOrderCallback.onSuccess later marks it completed.
		ApiResult result = new ApiResult("orderno", "error");
		// For orderNo "A1" the URL becomes AppConfig.baseUrl +
		// "/client/pay/findPayOrder?order_no=A1"; the number is appended as given.
		String args = "?order_no=" + orderNo;
		String url = AppConfig.baseUrl + "/client/pay/findPayOrder" + args;

		task = new PayOrderTask(this, url, result);
		task.setListener(new PayOrderCallback(this, listener, result));
		this.payOrderTask = task;
		task.execute();
	}
}
