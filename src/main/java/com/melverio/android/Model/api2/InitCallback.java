package com.melverio.android.Model.api2;

import com.melverio.android.Bean.auction.AuctionBidInfo;
import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.event.EventType;
import com.melverio.android.Model.request.ApiResult;

final class InitCallback implements ResponseHandler
{
    final UserApi owner;

    InitCallback(UserApi userapi)
    {
        this.owner = userapi;
    }

    @Override
    public final void onResult(ApiResult result)
    {
        // Runs on every reply, successful or not. bean must be an AuctionBidInfo or this cast
        // throws.
        UserApi.getInstance().state.initInfo = (AuctionBidInfo) ((ApiResponse) result.bean);
        // Listeners get a null event and read state.initInfo themselves.
        EventBus.getInstance().postEvent(EventType.homeInitInfoChange, null);
    }
}
