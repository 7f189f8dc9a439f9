/*
 * A request parameter map that keeps its owning UserApi and fills its single entry once, in the
 * constructor.
 */
package com.melverio.android.Model.api2;

import java.util.HashMap;

public final class AddressIdParams extends HashMap
{

    final UserApi owner;
    final String id;

    /**
     * Sends the given string under the single key "id".
     */
    public AddressIdParams(UserApi userapi, String s)
    {
        super();
        owner = userapi;
        id = s;
        put("id", id);
    }
}
