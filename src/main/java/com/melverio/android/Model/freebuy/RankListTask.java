/*
 * Parses a ranking response with RankPageParser and publishes the page both to the shared
 * ApiResult and to the manager's rankList, copying its myRank into the manager.
 */
package com.melverio.android.Model.freebuy;

import android.text.TextUtils;

import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.entity.RankPage;
import com.melverio.android.Model.entity.RankPageParser;
import com.melverio.android.Model.request.ApiResult;

/**
 * 排行榜任务
 */
public final class RankListTask extends SessionRequestTask {
    final FreeBuyManager manager;
    final ApiResult result;

    public RankListTask(FreeBuyManager manager, String rankUrl, ApiResult result) {
        super(rankUrl, null);
        this.manager = manager;
        this.result = result;
    }

    @Override
    protected final void parseResponse(String response) throws Exception {
        // An empty or null body and a parse that returns null both fail with the same message, and
        // in either case rankList and the result stay unchanged.
        if (TextUtils.isEmpty(response)) {
            throw new Exception("获取榜单失败");
        }

        RankPage page = (RankPage)(new RankPageParser()).parseResponse(response);
        if (page == null) {
            throw new Exception("获取榜单失败");
        }

        this.result.data = page;
        this.manager.rankList = page;
        this.manager.myRank = this.manager.rankList.myRank;
    }
}
