/*
 * Sends a single goods id under "ids" as an Integer, not as a string like the range and list
 * forms.
 */
package com.melverio.android.Model.api2;

import java.util.HashMap;

public final class SingleIdsParams extends HashMap<String,Integer> {

    final GoodsDetailManager manager;
    final int id;

    public SingleIdsParams(GoodsDetailManager goodsDetailManager, int id) {
        this.manager = goodsDetailManager;
        this.id = id;
        put("ids", this.id);
    }
}
