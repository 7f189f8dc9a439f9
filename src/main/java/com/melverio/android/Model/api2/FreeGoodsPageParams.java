/*
 * A paging map bound to a GoodsDetailManager; pn and rn are both boxed Integers, unlike
 * FeedbackPageParams, which stores rn as a String.
 */
package com.melverio.android.Model.api2;

import java.util.HashMap;

/**
 * Parameters for the first page with up to 100 rows.
 */
public final class FreeGoodsPageParams extends HashMap<String, Object> {

    final GoodsDetailManager manager;

    public FreeGoodsPageParams( GoodsDetailManager manager ) {
        this.manager = manager;
        put("pn",1);
        put("rn",100);
    }
}
