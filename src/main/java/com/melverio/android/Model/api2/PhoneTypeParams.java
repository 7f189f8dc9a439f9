/*
 * Query map with the phone number as "cell_phone" and the AccountAction's toString() as "type". A
 * null action throws NullPointerException in the constructor.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Model.api.AccountAction;

import java.util.HashMap;

public final class PhoneTypeParams extends HashMap
{
    final UserApi owner;
    final String cellPhone;
    final AccountAction type;

    public PhoneTypeParams(UserApi userapi, String cellPhone, AccountAction type)
    {
        owner = userapi;
        this.cellPhone = cellPhone;
        this.type = type;
        put("cell_phone", cellPhone);
        put("type", type.toString());
    }
}
