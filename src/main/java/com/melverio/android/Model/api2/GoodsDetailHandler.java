/*
 * Bridges a goods-detail reply to the manager by passing the reply's bean to applyGoodsDetail,
 * which caches each detail and posts goodsDetailChange.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Bean.auction.AuctionDetailListBean;
import com.melverio.android.Model.request.ApiResult;

/**
 * Stores the details of a goods detail request through applyGoodsDetail.
 */
final class GoodsDetailHandler implements ResponseHandler {

    final GoodsDetailManager manager;

    GoodsDetailHandler(GoodsDetailManager goodsDetailManager ) {
        this.manager = goodsDetailManager;
    }

    @Override
    public final void onResult(ApiResult result) {
        // The cast expects a goods-detail reply, and GoodsDetailManager pairs this handler with
        // Endpoint.goodsDetail in both places where it creates one.
        AuctionDetailListBean bean = (AuctionDetailListBean) result.bean;
        this.manager.applyGoodsDetail(bean);
    }
}
