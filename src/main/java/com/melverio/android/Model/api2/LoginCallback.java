package com.melverio.android.Model.api2;

import com.melverio.android.Bean.auction.UserProfile;
import com.melverio.android.Model.App.App;
import com.melverio.android.Model.request.ApiResult;

public final class LoginCallback implements ResponseHandler
{
    final UserApi owner;

    public LoginCallback(UserApi userapi)
    {
        super();
        owner = userapi;
    }

    @Override
    public final void onResult(ApiResult result)
    {
        // bean must be a UserProfile. Only a successful reply replaces the stored profile and
        // logs in with its token.
        UserProfile userinfo = (UserProfile) result.bean;
        if (userinfo.isSuccess())
        {
            UserApi.getInstance().state.userInfo = userinfo;
            App.getInstance().login(userinfo.getToken());
        }
    }
}
