/*
 * A raw HashMap created with one entry, key "type" mapped to the Integer 1, plus a fragment
 * reference.
 */
package com.melverio.android.UI.Goods;

import java.util.HashMap;

final class ProcessTypeOneMap extends HashMap {
    final GoodsProcessFragment fragment;

    ProcessTypeOneMap(GoodsProcessFragment fragment) {
        super();
        this.fragment = fragment;
        this.put("type", 1);
    }
}
