package com.melverio.android.UI.Winner;

import java.util.HashMap;

final class ReloadRequestParams extends HashMap {
    final WinnerDeliverFragment fragment;

    ReloadRequestParams(final WinnerDeliverFragment fragment) {
        super();
        this.fragment = fragment;
        // Same parameters as the initial load, so a refresh restarts at page 1.
        put("pn", 1);
        put("is_free", 0);
    }
}
