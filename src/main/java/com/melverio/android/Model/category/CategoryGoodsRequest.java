/*
 * A Runnable that builds the category goods URL for one page, using AppConfig.pageSize and empty
 * strings for the last two arguments. It sends the URL through the shared ApiService with a
 * GoodsListHandler bound to this request, so the response is matched to the request that made it.
 */
package com.melverio.android.Model.category;

import com.melverio.android.Bean.net.core.AppManager;
import com.melverio.android.Model.api.ApiUrls;
import com.melverio.android.Model.request.AppConfig;

/**
 * 分类商品请求
 */
public final class CategoryGoodsRequest implements Runnable {

	/** 请求号 */
	long requestId = 0;

	/** 搜索关键词 */
	String keyword = "";

	/** 页索引 */
	private int pageIndex = 1;

	/** 是否首页 */
	boolean firstPage = true;

	/**
	 * <p>
	 * 功能描述：构造函数
	 */
	public CategoryGoodsRequest(long requestId, String keyword, int pageIndex,
			boolean firstPage) {
		this.requestId = requestId;
		this.keyword = keyword;
		this.pageIndex = pageIndex;
		this.firstPage = firstPage;
	}

	/**
	 * On a first-page search, page 1 is requested whatever pageIndex holds, so a first page always
	 * starts at 1.
	 */
	@Override
	public final void run() {
		String url = null;
		if (firstPage) {
			url = ApiUrls.getCateGoodsUrl(1, AppConfig.pageSize, keyword, "", "");
		} else {
			// Later pages use pageIndex as given; for example, pageIndex 3 asks for page 3 of
			// AppConfig.pageSize items.
			url = ApiUrls.getCateGoodsUrl(pageIndex, AppConfig.pageSize, keyword, "", "");
		}

		// The handler keeps this request so it can read the id, keyword and first-page flag when
		// the response arrives.
		AppManager.getInstance().getApiService().send(url, new GoodsListHandler(this), null , 512 ,  0);
	}

}
