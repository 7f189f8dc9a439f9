/*
 * Stores a successful user info reply as the shared profile and posts showUserInfo on the event
 * bus. A failed reply changes nothing. It writes through UserApi.getInstance() rather than the
 * owner field.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Bean.auction.UserProfile;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.event.EventType;
import com.melverio.android.Model.request.ApiResult;

final class UserInfoCallback implements ResponseHandler
{
    final UserApi owner;

    UserInfoCallback(UserApi userapi)
    {
        this.owner = userapi;
    }

    @Override
    public final void onResult(ApiResult result)
    {
        if (result.isOk())
        {
            // bean must be a UserProfile, or this cast throws ClassCastException.
            UserProfile user = (UserProfile) result.bean;
            UserApi.getInstance().state.userInfo = user;
            EventBus.getInstance().postEvent(EventType.showUserInfo, null);
        }
    }
}
