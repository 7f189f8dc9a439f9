/*
 * Builds the search URL for a keyword and page and sends it, handing the response to a
 * SearchResultCallback that reads requestId and firstPage from this request. Unlike RequestTask
 * subclasses, it has no cancel flag.
 */
package com.melverio.android.Model.category;

import com.melverio.android.Bean.net.core.AppManager;
import com.melverio.android.Model.api.ApiUrls;

/**
 * 搜索请求
 */
public final class SearchRequest implements Runnable {

	/** 请求号 */
	long requestId = 0;

	/** 搜索关键词 */
	private String keyword = "";

	/** 页索引 */
	private int pageIndex = 1;

	/** 是否首页 */
	boolean firstPage = true;

	/**
	 * <p>
	 * 功能描述：构造函数
	 */
	public SearchRequest(long requestId, String keyword, int pageIndex,
			boolean firstPage) {
		this.requestId = requestId;
		this.keyword = keyword;
		this.pageIndex = pageIndex;
		this.firstPage = firstPage;
	}

	@Override
	public final void run() {
		String url = null;

		// A first-page request always asks for page 1, whatever pageIndex holds.
		if (firstPage) {
			url = ApiUrls.getSearchGoodsUrl(keyword, 1);
		} else {
			url = ApiUrls.getSearchGoodsUrl(keyword, pageIndex);
		}

		AppManager.getInstance().getApiService().send(url, new SearchResultCallback(this), null , 512 ,0);
	}

}
