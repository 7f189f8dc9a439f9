/*
 * Builds the query map for the goods last-feed request: the app channel is sent as spm, and type
 * is copied from the caller's map.
 */
package com.melverio.android.Model.winner;

import com.melverio.android.Bean.util.AppInfo;

import java.util.HashMap;

final class GoodsLastFeedParams extends HashMap {
    final LastWinnerModel model;
    final HashMap parameters;

    GoodsLastFeedParams(LastWinnerModel lastWinnerModel, HashMap hashMap)
    {
        this.model = lastWinnerModel;
        this.parameters = hashMap;
        this.put("spm", AppInfo.channel);
        this.put("type", this.parameters.get("type"));
    }
}
