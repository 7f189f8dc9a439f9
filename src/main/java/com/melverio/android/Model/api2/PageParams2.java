package com.melverio.android.Model.api2;

import java.util.HashMap;

/**
 * Parameters for the first page with up to 100 rows.
 */
public final class PageParams2 extends HashMap<String, Object> {

    final GoodsDetailManager manager;

    public PageParams2( GoodsDetailManager manager ) {
        this.manager = manager;
        put("pn",1);
        put("rn",100);
    }
}
