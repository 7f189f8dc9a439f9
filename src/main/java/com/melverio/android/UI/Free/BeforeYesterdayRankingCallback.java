/*
 * Handles the third getRank response, copying the shared RankBean join count and ranking list into
 * the fragment and asking the fragment to show them.
 */
package com.melverio.android.UI.Free;

import com.melverio.android.Bean.auction.RankBean;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;

import java.util.ArrayList;

// 第三组排行数据回调
final class BeforeYesterdayRankingCallback implements ResultCallback {
	final FreeRankingFragment fragment;
	
	BeforeYesterdayRankingCallback(FreeRankingFragment freeRankingFragment) {
		this.fragment = freeRankingFragment;
	}
	
	@Override
	public final void onResult(ApiResult result) {
		// This is the last group in the chain, so no further request is made. A failed result is
		// ignored.
		if (result.isOk()) {
			this.fragment.beforeYesterdayData = new ArrayList();
			this.fragment.beforeYesterdayCount = RankBean.rankHistory.joinNum;
			// The fragment field now refers to the same list object as RankBean.rankList.
			this.fragment.beforeYesterdayData = RankBean.rankList;
			FreeRankingFragment.showBeforeYesterdayRanking(this.fragment);
		}
	}
}
