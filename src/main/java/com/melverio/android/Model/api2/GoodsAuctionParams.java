/*
 * Query map naming one auction: "goods_id" and "auction_num" hold the two given strings unchanged,
 * which are also kept in fields.
 */
package com.melverio.android.Model.api2;

import java.util.HashMap;

public final class GoodsAuctionParams extends HashMap
{

    final UserApi owner;
    final String goodsId;
    final String auctionNum;

    public GoodsAuctionParams(UserApi userapi, String goodsId, String auctionNum)
    {
        super();
        owner = userapi;
        this.goodsId = goodsId;
        this.auctionNum = auctionNum;
        put("goods_id", goodsId);
        put("auction_num", auctionNum);
    }
}
