/*
 * Request task that, unless it has been cancelled, builds the free-goods list URL and sends it
 * through the app's ApiService. FreeBuyListCallback keeps a reference to this loader so it can
 * later read firstPage.
 */
package com.melverio.android.Model.freebuy;

import com.melverio.android.Bean.net.core.ApiService;
import com.melverio.android.Bean.net.core.AppManager;
import com.melverio.android.Model.api.ApiUrls;
import com.melverio.android.Model.request.RequestTask;

public final class FreeBuyListLoader extends RequestTask {
	private int pageIndex = 1;					// 第几页
	private int pageSize = 20;					// 每页条数
	boolean firstPage = true;					// 是否为第一页

	public FreeBuyListLoader(long requestId) {
		super(requestId);
		pageIndex = 1;
		pageSize = 20;
		this.firstPage = true;
	}

	@Override
	public final void run() {
		if (!this.cancelled) {
			String url;
			// The first page always requests page 1; otherwise pageIndex is used, which starts at
			// 1.
			if (this.firstPage) url = ApiUrls.getFreeGoodsListUrl(1);
			else url = ApiUrls.getFreeGoodsListUrl(this.pageIndex);

			FreeBuyListCallback callback = new FreeBuyListCallback(this);
			ApiService service = AppManager.getInstance().getApiService();
			service.send(url, callback, null, 512, 0);
		}
	}
}
