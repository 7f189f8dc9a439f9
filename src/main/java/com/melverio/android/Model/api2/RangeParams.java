/*
 * Sends an id range as one "ids" string joined by a dash, so startId 12 and endId 20 give "12-20".
 */
package com.melverio.android.Model.api2;

import java.util.HashMap;

public final class RangeParams extends HashMap<String,String> {

    final GoodsDetailManager manager;
    final int startId;
    final int endId;

    public RangeParams(GoodsDetailManager goodsDetailManager, int startId, int endId) {
        this.manager = goodsDetailManager;
        this.startId = startId;
        this.endId = endId;
        put("ids", this.startId + "-" + this.endId);
    }
}
