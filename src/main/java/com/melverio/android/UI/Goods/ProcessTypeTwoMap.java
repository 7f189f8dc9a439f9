/*
 * A raw HashMap created with one entry, key "type" mapped to the Integer 2, plus a fragment
 * reference.
 */
package com.melverio.android.UI.Goods;

import java.util.HashMap;

final class ProcessTypeTwoMap extends HashMap {
    final GoodsProcessFragment fragment;

    ProcessTypeTwoMap(GoodsProcessFragment fragment) {
        super();
        this.fragment = fragment;
        this.put("type", 2);
    }
}
