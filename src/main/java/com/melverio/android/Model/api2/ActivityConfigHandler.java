/*
 * A result callback that passes each result's bean straight to ActivityConfig.setInstance without
 * any check, so setInstance receives whatever the latest result carried, null included.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Bean.auction.ActivityConfig;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;

/**
 * Stores the returned bean as the global ActivityConfig.
 */
public final class ActivityConfigHandler implements ResultCallback {

    final CommonApi manager;

    public ActivityConfigHandler( CommonApi commonApi ) {
        this.manager = commonApi;
    }

    @Override
    public final void onResult(ApiResult result) {
        // bean must be an ActivityConfig or null; any other type throws ClassCastException.
        ActivityConfig.setInstance((ActivityConfig) result.bean);
    }
}
