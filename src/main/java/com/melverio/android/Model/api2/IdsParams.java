package com.melverio.android.Model.api2;

import java.util.HashMap;

/**
 * Sends ids as a comma-separated string, such as "12,15".
 */
final class IdsParams extends HashMap<String,String> {

    final String ids;
    final GoodsDetailManager manager;

    IdsParams(GoodsDetailManager goodsDetailManager, String str) {
        this.manager = goodsDetailManager;
        this.ids = str;
        put("ids", this.ids);
    }
}
