/*
 * Query map for one page of the user's auctions: "status" is fixed at "2", with the page number as
 * "pn" and a page size "rn" of 20.
 */
package com.melverio.android.Model.api2;

import java.util.HashMap;

final class MyAuctionParams extends HashMap
{
    final UserApi owner;
    final int pageNum;

    MyAuctionParams(UserApi userapi, int page)
    {
        this.owner = userapi;
        pageNum = page;
        put("status", "2");
        put("pn", pageNum);
        put("rn", 20);
    }
}
