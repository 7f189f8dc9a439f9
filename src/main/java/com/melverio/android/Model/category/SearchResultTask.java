/*
 * Stores a parsed search page in the page model through updateSearchResult, using the originating
 * request's id and first-page flag.
 */
package com.melverio.android.Model.category;

import com.melverio.android.Bean.dispatch.ModelTask;
import com.melverio.android.Bean.init.ModelProvider;
import com.melverio.android.Model.entity.CountInfo;

import java.util.List;

/**
 * 更新搜索结果
 */
final class SearchResultTask extends ModelTask {

	final SearchResultCallback callback;

	final List goodsList;
	final CountInfo pageInfo;

	SearchResultTask(SearchResultCallback callback, List goodsList, CountInfo pageInfo) {
		this.callback = callback;
		this.goodsList = goodsList;
		this.pageInfo = pageInfo;
	}

	@Override
	public final void execute() {
		GoodsManager model = (GoodsManager) ModelProvider.getPageModel();
		// Every search is stored under one fixed keyword, so getSearchResult must use that
		// keyword, and the newest-id check spans all searches.
		model.updateSearchResult("搜索", goodsList, pageInfo, callback.searchRequest.requestId , callback.searchRequest.firstPage);
	}

}
