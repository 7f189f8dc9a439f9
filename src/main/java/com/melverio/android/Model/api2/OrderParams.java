/*
 * Query map for one order by number: "order_no" holds the given string while "is_free" and "date"
 * are sent empty. This is the reverse of FreeOrderParams.
 */
package com.melverio.android.Model.api2;

import java.util.HashMap;

public final class OrderParams extends HashMap
{
    final UserApi owner;
    final String orderNo;

    public OrderParams(UserApi userapi, String orderNo)
    {
        this.owner = userapi;
        this.orderNo = orderNo;
        put("is_free", "");
        put("date", "");
        put("order_no", orderNo);
    }
}
