/*
 * A raw HashMap created with one entry, key "type" mapped to the Integer 3, plus a fragment
 * reference.
 */
package com.melverio.android.UI.Goods;

import java.util.HashMap;

final class ProcessTypeThreeMap extends HashMap {
    final GoodsProcessFragment fragment;

    ProcessTypeThreeMap(GoodsProcessFragment fragment) {
        super();
        this.fragment = fragment;
        this.put("type", 3);
    }
}
