/*
 * Packs the query values for one page of bidders: item id as "id", count as "num" and page as
 * "pn".
 */
package com.melverio.android.Model.api2;

import java.util.HashMap;

final class BidParams extends HashMap<String,Integer> {

    final int itemId;
    final int count;
    final int page;
    final GoodsDetailManager manager;

    BidParams(GoodsDetailManager manager, int itemId, int count, int page) {
        this.manager = manager;
        this.itemId = itemId;
        this.count = count;
        this.page = page;
        put("id", this.itemId);
        put("num", this.count);
        put("pn", this.page);
        // The "rn" entry is fixed at 20, and no constructor argument changes it.
        put("rn", 20);
    }
}
