/*
 * Hands a parsed category page to GoodsManager.updateSearchResult, so category pages share the
 * per-keyword newest-id check and the storage used for search results.
 */
package com.melverio.android.Model.category;

import com.melverio.android.Bean.dispatch.ModelTask;
import com.melverio.android.Bean.init.ModelProvider;
import com.melverio.android.Model.entity.CountInfo;

import java.util.List;

/**
 * 将模型更新转入模型变更线程
 */
final class GoodsListTask extends ModelTask {

	final GoodsListHandler handler;
	final List goodsList;
	final CountInfo pageInfo;

	GoodsListTask(GoodsListHandler handler, final List  goodsList,
			final CountInfo pageInfo) {
		this.handler = handler;
		this.goodsList = goodsList;
		this.pageInfo = pageInfo;
	}

	@Override
	public final void execute() {
		GoodsManager model = (GoodsManager) ModelProvider.getPageModel();
		// The boolean result is ignored; a stale or null page is simply dropped.
		model.updateSearchResult(handler.request.keyword, goodsList, pageInfo, handler.request.requestId,
				handler.request.firstPage);
	}

}
