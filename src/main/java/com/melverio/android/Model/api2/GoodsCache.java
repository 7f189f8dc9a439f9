/*
 * Holds one manager's free-goods record, category records and details map. The CategoryRecords is
 * built with this cache's owner, so both refer to the same GoodsDetailManager. The fields are
 * public and may be replaced by callers.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Model.entity.AuctionRecord;

import java.util.HashMap;

public final class GoodsCache
{
    final GoodsDetailManager owner;
    public AuctionRecord freeGoods;
    public CategoryRecords categories;
    public HashMap details;

    /**
     * Every field starts non-null: a new record, a CategoryRecords with the same owner, and an empty
     * details map.
     */
    public GoodsCache(GoodsDetailManager goodsdetailmanager)
    {
        this.owner = goodsdetailmanager;

        freeGoods = new AuctionRecord();
        categories = new CategoryRecords(owner);
        details = new HashMap();
    }
}
