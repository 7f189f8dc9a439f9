/*
 * Query map that pairs a phone number ("cell_phone") with the code entered for it ("verify_code").
 * Both strings are stored unchanged.
 */
package com.melverio.android.Model.api2;

import java.util.HashMap;

public final class PhoneVerifyParams extends HashMap
{
    final UserApi owner;
    final String cellPhone;
    final String verifyCode;

    public PhoneVerifyParams(UserApi userapi, String cellPhone, String verifyCode)
    {
        owner = userapi;
        this.cellPhone = cellPhone;
        this.verifyCode = verifyCode;
        put("cell_phone", cellPhone);
        put("verify_code", verifyCode);
    }
}
