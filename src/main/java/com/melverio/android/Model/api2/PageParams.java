package com.melverio.android.Model.api2;

import java.util.HashMap;

public final class PageParams extends HashMap
{
    final UserApi owner;

    /**
     * Always the first page: pn is 1 and rn is the string "20".
     */
    public PageParams(UserApi userapi)
    {
        this.owner = userapi;
        put("pn", 1);
        put("rn", "20");
    }
}
