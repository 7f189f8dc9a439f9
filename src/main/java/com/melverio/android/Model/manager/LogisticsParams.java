/*
 * Copies only pn and is_free from the caller's map, the two placeholders of the deliveryList path,
 * so other entries never reach buildUrl.
 */
package com.melverio.android.Model.manager;

import java.util.HashMap;

final class LogisticsParams extends HashMap {

    final OrderManager owner;
    final HashMap params;

    LogisticsParams(OrderManager owner, HashMap params) {
        this.owner = owner;
        this.params = params;
        put("pn", params.get("pn"));
        put("is_free", params.get("is_free"));
    }

}
