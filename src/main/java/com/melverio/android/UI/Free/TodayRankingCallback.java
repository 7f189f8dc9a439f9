/*
 * First link of a three-step ranking load for FreeRankingFragment. On success it stores today's
 * join count and list, shows the user's own rank and today's ranking, and hides the loading view.
 * It then issues the second getRank request with YesterdayParams and the fragment's
 * yesterdayCallback.
 */
package com.melverio.android.UI.Free;

import com.melverio.android.Bean.auction.RankBean;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api2.ReportApi;
import com.melverio.android.Model.api2.ReportCallback;
import com.melverio.android.Model.api2.YesterdayParams;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;

import android.view.View;

import java.util.ArrayList;

// 第一组排行数据回调，成功后请求下一组
final class TodayRankingCallback implements ResultCallback {
	final FreeRankingFragment fragment;
	
	TodayRankingCallback(FreeRankingFragment freeRankingFragment) {
		this.fragment = freeRankingFragment;
	}
	
	@Override
	public final void onResult(ApiResult result) {
		// On failure nothing is shown, and the later groups are never requested.
		if (result.isOk()) {
			this.fragment.todayData = new ArrayList();
			// Copies the RankBean static results into the fragment before the next getRank request
			// starts.
			this.fragment.todayCount = RankBean.rankHistory.joinNum;
			this.fragment.todayData = RankBean.rankList;
			FreeRankingFragment.showMyRank(this.fragment);
			FreeRankingFragment.showTodayRanking(this.fragment);
			// The loading view goes away after the first group, so the later groups fill in
			// without it.
			this.fragment.loadingView.setVisibility(View.GONE);
			ReportApi api = ReportApi.getInstance();
			YesterdayParams params = new YesterdayParams(api);
			ResultCallback callback = fragment.yesterdayCallback;
			// A new ReportCallback is built for each request from the same ReportApi instance and
			// passed alongside the result callback.
			ReportCallback yesterdayCallback = new ReportCallback(api);
			// The next group is requested only after this one succeeds, so the three loads run in
			// order.
			api.refresh(Endpoint.getRank, params, callback, yesterdayCallback);
		}
	}
}
