/*
 * Query map for one page of free rewards: the page number as "pn" and a fixed page size "rn" of
 * 20.
 */
package com.melverio.android.Model.api2;

import java.util.HashMap;

final class FreeRewardParams extends HashMap
{
    final UserApi owner;
    final int pageNum;

    FreeRewardParams(UserApi userapi, int page)
    {
        this.owner = userapi;
        pageNum = page;
        put("pn", pageNum);
        put("rn", 20);
    }
}
