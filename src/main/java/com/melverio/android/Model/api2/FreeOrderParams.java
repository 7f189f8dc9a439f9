/*
 * Query map for free orders on one date: "is_free" is "1", "date" is the given string, and
 * "order_no" is left empty. OrderParams fills the opposite keys.
 */
package com.melverio.android.Model.api2;

import java.util.HashMap;

public final class FreeOrderParams extends HashMap
{
    final UserApi owner;
    final String date;

    public FreeOrderParams(UserApi userapi, String date)
    {
        this.owner = userapi;
        this.date = date;
        put("is_free", "1");
        put("date", date);
        put("order_no", "");
    }
}
