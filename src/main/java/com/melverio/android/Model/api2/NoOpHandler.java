/*
 * Response handler that ignores every reply. requestBidUsers pairs it with the caller's
 * ResultCallback, so no bidder data goes into goodsCache.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Model.request.ApiResult;

final class NoOpHandler implements ResponseHandler {

    final GoodsDetailManager manager;

    NoOpHandler(GoodsDetailManager goodsDetailManager) {
        this.manager = goodsDetailManager;
    }

    /**
     * 空实现，不处理返回
     * @param apiResult : 结果
     */
    @Override
    public final void onResult(ApiResult apiResult) {}
}
