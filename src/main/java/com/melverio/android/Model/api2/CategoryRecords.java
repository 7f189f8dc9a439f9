/*
 * Ties a GoodsDetailManager to a public map that callers may fill or replace; records is never
 * null right after construction.
 */
package com.melverio.android.Model.api2;

import java.util.HashMap;

/**
 * Holds the owning GoodsDetailManager and a parameter map that starts empty.
 */
public final class CategoryRecords
{
    final GoodsDetailManager owner;
    public HashMap records;

    public CategoryRecords(GoodsDetailManager goodsdetailmanager)
    {
        this.owner = goodsdetailmanager;
        records = new HashMap();
    }
}
