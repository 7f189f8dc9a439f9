/*
 * Request parameters for the next delivery page: "pn" is deliverData.maxPage + 1 (maxPage 2 asks
 * for page 3), and "is_free" is 0.
 */
package com.melverio.android.UI.Winner;

import java.util.HashMap;

final class NextPageRequestParams extends HashMap {
    final WinnerDeliverFragment fragment;

    NextPageRequestParams(final WinnerDeliverFragment fragment) {
        super();
        this.fragment = fragment;
        put("pn", fragment.deliverData.maxPage + 1);
        put("is_free", 0);
    }
}
