/*
 * Second link of the ranking chain. On success it stores yesterday's join count and list from
 * RankBean and shows them. It then starts the third getRank request with DayBeforeYesterdayParams,
 * handing the result to the fragment's beforeYesterdayCallback.
 */
package com.melverio.android.UI.Free;

import com.melverio.android.Bean.auction.RankBean;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api2.ReportCallback;
import com.melverio.android.Model.api2.DayBeforeYesterdayParams;
import com.melverio.android.Model.api2.ReportApi;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;

import java.util.ArrayList;

// 第二组排行数据回调，成功后请求下一组
final class YesterdayRankingCallback implements ResultCallback {
    final FreeRankingFragment fragment;

    YesterdayRankingCallback(FreeRankingFragment freeRankingFragment) {
        this.fragment = freeRankingFragment;
    }

    @Override
    public final void onResult(ApiResult result) {
        // On failure the chain stops here, and the third group is never requested.
        if (result.isOk()) {
            this.fragment.yesterdayData = new ArrayList();
            // Copies the RankBean static results into the fragment before the next getRank request
            // starts.
            this.fragment.yesterdayCount = RankBean.rankHistory.joinNum;
            this.fragment.yesterdayData = RankBean.rankList;
            // Unlike the first step, this one neither shows the user's own rank nor touches the
            // loading view.
            FreeRankingFragment.showYesterdayRanking(this.fragment);
            ReportApi api = ReportApi.getInstance();
            // The params are built from the same singleton api that sends the request, as in the
            // first step.
            DayBeforeYesterdayParams params = new DayBeforeYesterdayParams(api);
            ResultCallback callback = fragment.beforeYesterdayCallback;
            // The ReportCallback is a separate object from the result callback; both are passed to
            // refresh.
            ReportCallback beforeYesterdayCallback = new ReportCallback(api);
            // The third group is requested only after this one succeeds.
            api.refresh(Endpoint.getRank, params, callback, beforeYesterdayCallback);
        }
    }
}
