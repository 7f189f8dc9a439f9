/*
 * A result callback that passes each result's bean straight to AppConfig.setInstance without any
 * check, so setInstance receives the latest bean, null included.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Bean.auction.AppConfig;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;

/**
 * Stores the returned bean as the global AppConfig.
 */
public final class AppConfigHandler implements ResultCallback {

    final CommonApi manager;

    public AppConfigHandler( CommonApi commonApi ) {
        this.manager = commonApi;
    }

    @Override
    public final void onResult(ApiResult result) {
        // bean must be an AppConfig or null; any other type throws ClassCastException.
        AppConfig.setInstance((AppConfig) result.bean);
    }
}
