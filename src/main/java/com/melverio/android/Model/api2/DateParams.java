/*
 * Query map with a single "date" entry holding the given string unchanged; the string is also kept
 * in the date field.
 */
package com.melverio.android.Model.api2;

import java.util.HashMap;

public final class DateParams extends HashMap
{
    final UserApi owner;
    final String date;

    public DateParams(UserApi userapi, String value)
    {
        this.owner = userapi;

        date = value;
        put("date", date);
    }
}
