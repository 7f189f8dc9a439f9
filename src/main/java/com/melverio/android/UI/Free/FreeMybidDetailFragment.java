/*
 * Shows the user's attempt count and purchased count from the rank data on the shared
 * FreeBuyManager. onCreateView starts a RankListTask unless the manager already has one running,
 * and FreeBuyTaskCallback sends the result to onResult, which reads manager.rankList.
 */
package com.melverio.android.UI.Free;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.entity.RankPage;
import com.melverio.android.Model.entity.UserRank;
import com.melverio.android.Model.freebuy.FreeBuyManager;
import com.melverio.android.Model.freebuy.FreeBuyTaskCallback;
import com.melverio.android.Model.freebuy.RankListTask;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.AppConfig;
import com.melverio.android.Model.request.ResultCallback;

public class FreeMybidDetailFragment extends Fragment implements ResultCallback {

    private TextView rankTimesText;
    private TextView buyTimesText;
    private TextView detailLink;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_free_mybid_detail, container, false);
        rankTimesText = (TextView) contentView.findViewById(R.id.rank_times);
        buyTimesText = (TextView) contentView.findViewById(R.id.buy_times);
        detailLink = (TextView) contentView.findViewById(R.id.freebuy_link);
        detailLink.setOnClickListener(new MybidDetailClickListener(this));
        FreeBuyManager model = ModelProvider.getFreeBuyManager();
        //上一次榜单请求仍在执行时不重复请求
        if (model.rankTask == null || model.rankTask.getStatus() != AsyncTask.Status.RUNNING) {
            ApiResult errorResult = new ApiResult("rank", "error");
            // The date value is empty, so the query is just "?date=".
            String query = new StringBuilder().append("?date=").append("").toString();
            String url = AppConfig.baseUrl + "/client/FreeGoods/getRank" + query;
            // The task is stored on the shared manager, so any screen that checks rankTask sees it
            // running.
            model.rankTask = new RankListTask(model, url, errorResult);
            model.rankTask.setListener(new FreeBuyTaskCallback(model, this, errorResult));
            model.rankTask.execute(new Void[0]);
        }
        return contentView;
    }
    
	/**
	 * 实现ResultCallback
	 */
	@Override
	public final void onResult(ApiResult result) {
		// On failure, or when the page or the user's rank is missing, the texts keep their
		// previous values.
		if(result.isOk()){
			RankPage rankPage = ModelProvider.getFreeBuyManager().rankList;
			if(rankPage != null){
				UserRank myRank = rankPage.myRank;
				if(myRank != null){
					rankTimesText.setText(myRank.gainMoneyNum + "次");
					buyTimesText.setText(myRank.buyGainNum + "次");
				}
			}
		}
	}
}
