package com.melverio.android.Model.api2;

import java.util.HashMap;

/**
 * Bidder list parameters; the page size is fixed at 20.
 */
final class BidParams extends HashMap<String,Integer> {

    final int itemId;
    final int count;
    final int page;
    final GoodsDetailManager manager;

    BidParams(GoodsDetailManager goodsDetailManager, int i, int i2, int i3) {
        this.manager = goodsDetailManager;
        this.itemId = i;
        this.count = i2;
        this.page = i3;
        put("id", this.itemId);
        put("num", this.count);
        put("pn", this.page);
        put("rn", 20);
    }
}
