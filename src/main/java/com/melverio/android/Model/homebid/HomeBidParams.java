/*
 * Builds the query map for home bid records. It copies pn and is_free from the caller's map and
 * fixes rn at 18 rows per page.
 */
package com.melverio.android.Model.homebid;

import java.util.HashMap;

final class HomeBidParams extends HashMap {
    final HomeBidModel model;
    final HashMap parameters;

    HomeBidParams(HomeBidModel homeBidModel, HashMap hashMap)
    {
        this.model = homeBidModel;
        this.parameters = hashMap;
        this.put("pn", this.parameters.get("pn"));
        this.put("rn", Integer.valueOf(18));
        this.put("is_free", this.parameters.get("is_free"));
    }
}
