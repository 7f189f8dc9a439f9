package com.melverio.android.Model.api2;

import java.util.HashMap;

/**
 * Sends ids as one string: a single id, a range such as "3-9" or a list such as "12,15".
 */
final class IdsParams extends HashMap<String,String> {

    final String ids;
    final GoodsDetailManager manager;

    IdsParams(GoodsDetailManager goodsDetailManager, String ids) {
        this.manager = goodsDetailManager;
        this.ids = ids;
        put("ids", this.ids);
    }
}
