/*
 * Request parameters for the first page of delivery records, with "pn" set to 1 and "is_free" set
 * to 0.
 */
package com.melverio.android.UI.Winner;

import java.util.HashMap;

final class InitialRequestParams extends HashMap {
    final WinnerDeliverFragment fragment;

    InitialRequestParams(final WinnerDeliverFragment fragment) {
        super();
        this.fragment = fragment;
        put("pn", 1);
        put("is_free", 0);
    }
}
