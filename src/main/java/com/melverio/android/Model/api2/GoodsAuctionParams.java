package com.melverio.android.Model.api2;

import java.util.HashMap;

public final class GoodsAuctionParams extends HashMap
{

    final UserApi owner;
    final String goodsId;
    final String auctionNum;

    /**
     * Sends goods_id and auction_num exactly as given, both as strings.
     */
    public GoodsAuctionParams(UserApi auctiongoodsmodel, String s, String s1)
    {
        super();
        owner = auctiongoodsmodel;
        goodsId = s;
        auctionNum = s1;
        put("goods_id", goodsId);
        put("auction_num", auctionNum);
    }
}
