/*
 * Builds a category listing query from the given category id plus fixed entries order 2, isDesc 0,
 * pn 1 and rn 20, so only "cate" varies between instances.
 */
package com.melverio.android.Model.api2;

import java.util.HashMap;

public final class CateParams extends HashMap<String, Object> {

    final GoodsDetailManager manager;
    final int cateId;

    public CateParams( GoodsDetailManager goodsDetailManager, int cateId ) {
        this.manager = goodsDetailManager;
        this.cateId = cateId;
        put("cate", this.cateId);
        put("order", 2);
        put("isDesc", 0);
        put("pn", 1);
        put("rn", 20);
    }
}
