/*
 * Query map for one page of bid records. It holds the page number as "pn" and a fixed page size
 * "rn" of 24. "is_free" is 1 for GoodsType.free and 0 for any other type.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Model.api.GoodsType;

import java.util.HashMap;

final class BidRecordParams extends HashMap
{
    final UserApi owner;
    final int pageNum;
    final GoodsType goodsType;

    BidRecordParams(UserApi userapi, int page, GoodsType goodsType)
    {
        this.owner = userapi;
        this.pageNum = page;
        this.goodsType = goodsType;
        put("pn", pageNum);
        put("rn", 24);
        put("is_free", goodsType == GoodsType.free ? 1 : 0);
    }
}
