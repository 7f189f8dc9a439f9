package com.melverio.android.Model.api2;

import com.melverio.android.Model.entity.AuctionRecord;

import java.util.HashMap;

public final class RequestContext
{
    final GoodsDetailManager owner;
    public AuctionRecord model;
    public CacheHolder holder;
    public HashMap extras;

    /**
     * Every field starts non-null: a new record, a CacheHolder with the same owner, and an empty
     * extras map.
     */
    public RequestContext(GoodsDetailManager goodsdetailmanager)
    {
        this.owner = goodsdetailmanager;

        model = new AuctionRecord();
        holder = new CacheHolder(owner);
        extras = new HashMap();
    }
}
