/*
 * Query map with "type" fixed at "-1" and the page number as "pn". The page size "rn" of 20 is a
 * string here, while the other param maps use integers.
 */
package com.melverio.android.Model.api2;

import java.util.HashMap;

final class CreditRecordParams extends HashMap
{
    final UserApi owner;
    final int pageNum;

    CreditRecordParams(UserApi userapi, int page)
    {
        this.owner = userapi;
        pageNum = page;
        put("type", "-1");
        put("pn", pageNum);
        put("rn", "20");
    }
}
