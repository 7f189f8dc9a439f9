/*
 * Query map for the home init request, with "type" sent as an empty string.
 */
package com.melverio.android.Model.api2;

import java.util.HashMap;

final class InitParams extends HashMap
{
    final UserApi owner;

    InitParams(UserApi userapi)
    {
        this.owner = userapi;
        put("type", "");
    }
}
