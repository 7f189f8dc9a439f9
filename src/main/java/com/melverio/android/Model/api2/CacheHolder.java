package com.melverio.android.Model.api2;

import java.util.HashMap;

/**
 * Holds the owning GoodsDetailManager and a parameter map that starts empty.
 */
public final class CacheHolder
{
    final GoodsDetailManager owner;
    public HashMap params;

    public CacheHolder(GoodsDetailManager goodsdetailmanager)
    {
        this.owner = goodsdetailmanager;
        params = new HashMap();
    }
}
