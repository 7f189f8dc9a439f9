/*
 * A paging map bound to a UserApi; pn goes in as an Integer and rn as a String, so the two differ
 * in type.
 */
package com.melverio.android.Model.api2;

import java.util.HashMap;

public final class FeedbackPageParams extends HashMap
{
    final UserApi owner;

    /**
     * Always the first page: pn is 1 and rn is the string "20".
     */
    public FeedbackPageParams(UserApi userapi)
    {
        this.owner = userapi;
        put("pn", 1);
        put("rn", "20");
    }
}
