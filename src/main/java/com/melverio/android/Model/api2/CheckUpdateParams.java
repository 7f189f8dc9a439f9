/*
 * Query map for the update check: "t" is fixed at "1", with the app channel as "a" and the version
 * code as "v", both read from AppInfo at construction.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Bean.util.AppInfo;

import java.util.HashMap;

final class CheckUpdateParams extends HashMap
{
    final UserApi owner;

    CheckUpdateParams(UserApi userapi)
    {
        this.owner = userapi;
        put("t", "1");
        put("a", AppInfo.channel);
        put("v", AppInfo.versionCode);
    }
}
