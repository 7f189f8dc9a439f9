/*
 * Requests goods for an id string and sends the response to a GoodsByIdsHandler.
 */
package com.melverio.android.Model.category;

import com.melverio.android.Bean.net.core.AppManager;
import com.melverio.android.Model.request.AppConfig;
import com.melverio.android.Model.request.RequestTask;

/**
 * 通过编号获取商品
 */
public final class GoodsByIdsRequest extends RequestTask {

	/**
	 * 商品编号字符串
	 */
	private String goodsIds = null;

	/**
	 * <p>
	 * 功能描述：构造函数
	 * <p>
	 * @param requestId	请求号
	 * @param goodsIds	编号字符串
	 */
	public GoodsByIdsRequest(long requestId, String goodsIds) {
		super(requestId);
		this.goodsIds = goodsIds;
	}

	@Override
	public final void run() {
	    // Set by GoodsManager.loadGoodsByIds when a newer request for the same id string starts; a
	    // cancelled request sends nothing.
	    if (!this.cancelled) {
	        // The id string is appended as is.
	        String data = "?ids=" + goodsIds;
	        String url = AppConfig.baseUrl + "/client/goods/good" + data;
	        AppManager.getInstance().getApiService().send(url, new GoodsByIdsHandler(this), null , 512 ,0);
	    }
	}

}
