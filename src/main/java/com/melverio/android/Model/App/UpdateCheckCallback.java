/*
 * Links an update-check result to the upgrade screen; a fresh UpdateInfo is built for every
 * result, so nothing from an earlier check carries over.
 */
package com.melverio.android.Model.App;

import android.content.Context;

import com.melverio.android.Model.entity.UpdateInfo;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.UI.period.Navigator;

/**
 * Parses the result's extra as update info and opens the upgrade screen only when an update is
 * available. context must be set before a result arrives.
 */
public final class UpdateCheckCallback implements ResultCallback {
	public Context context;

	@Override
	public final void onResult(ApiResult apiResult) {
		String response = apiResult.extra;
		UpdateInfo updateInfo = new UpdateInfo();
		updateInfo.parseResponse(response);
		if(updateInfo.isUpdatable()) {
			// context is read here, not when the callback is created, so it can be set any time
			// before the result arrives.
			Navigator.openUpgrade(context, updateInfo);
		}
	}

}
