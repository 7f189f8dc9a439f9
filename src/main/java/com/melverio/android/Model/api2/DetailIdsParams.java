package com.melverio.android.Model.api2;

import java.util.HashMap;

/**
 * Sends either one id or a range such as "3-9", as a string.
 */
final class DetailIdsParams extends HashMap<String,String> {

    final String ids;
    final GoodsDetailManager manager;

    DetailIdsParams(GoodsDetailManager goodsDetailManager, String ids) {
        this.manager = goodsDetailManager;
        this.ids = ids;
        put("ids", this.ids);
    }
}
