package com.melverio.android.Model.api2;

import com.melverio.android.Bean.auction.AuctionDetailListBean;
import com.melverio.android.Model.request.ApiResult;

/**
 * Does the same as GoodsDetailHandler; it is used by requestGoodsDetail.
 */
final class GoodsDetailRetryHandler implements ResponseHandler {

    final GoodsDetailManager manager;

    GoodsDetailRetryHandler(GoodsDetailManager goodsDetailManager ) {
        this.manager = goodsDetailManager;
    }

    @Override
    public final void onResult(ApiResult result) {
        AuctionDetailListBean bean = (AuctionDetailListBean) result.bean;
        this.manager.applyGoodsDetail(bean);
    }
}
