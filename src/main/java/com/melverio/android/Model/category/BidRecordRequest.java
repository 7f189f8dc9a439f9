/*
 * Builds the paged bid record URL for one goods item and keyword and sends it, handing the
 * response to a BidRecordHandler that refers back to this request.
 */
package com.melverio.android.Model.category;

import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Bean.net.core.AppManager;
import com.melverio.android.Model.api.ApiUrls;
import com.melverio.android.Model.request.RequestTask;

/**
 * 获取历史竞价请求
 */
public final class BidRecordRequest extends RequestTask {

	/** 竞拍商品 */
	GoodsItem goodsItem = null;

	/** 关键字 */
	String keyword = null;

	/** 页索引 */
	private int pageIndex = 1;

	/** 页大小 */
	private int pageSize = 20;

	/** 首页标记 */
	boolean firstPage = true;

	/**
	 * <p>
	 * 功能描述：构造函数
	 * <p>
	 * @param requestId	请求号
	 * @param item		竞拍产品
	 * @param keyValue	关键字
	 */
	public BidRecordRequest(long requestId, final GoodsItem item, final String keyValue) {
		super(requestId);

		goodsItem = item;
		keyword = keyValue;

		// Sets the same values as the field initializers, so each new request starts at page 1
		// with 20 records and the first-page flag set.
		pageIndex = 1;
		pageSize = 20;
		firstPage = true;
	}

	@Override
	public final void run() {
	    // Cancellation is checked only here; a request cancelled by a newer one for the same key
	    // sends nothing.
	    if (!cancelled) {
    	    String url = null;
    	    if (firstPage) {
    	        url = ApiUrls.getBidRecordByPageUrl(1, pageSize, "" + goodsItem.getGoodsId() , "" + goodsItem.getAuctionNum(), keyword);
    	    }
    	    else {
    	        url = ApiUrls.getBidRecordByPageUrl(pageIndex, pageSize, "" + goodsItem.getGoodsId() , "" + goodsItem.getAuctionNum(), keyword);
    	    }

	        AppManager.getInstance().getApiService().send(url, new BidRecordHandler(this), null , 512 ,0);
	    }
	}

}
