package com.melverio.android.Model.entity;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Builds an Account; each field takes the JSON key on its own line, whatever the field is called.
 */
public class UserParser extends JsonParser
{
    @Override
    public final BaseModel createBean()
    {
        return new Account();
    }

    @Override
    public final BaseModel parseFields(JSONObject jsonItem, BaseModel item)
    {
        if ((jsonItem != null) && (item != null))
        {
            super.parseFields(jsonItem, item);

            Account entry = (Account)item;

            entry.name = jsonItem.optString("nickname");
            entry.avatar = jsonItem.optString("level");
            entry.phone = jsonItem.optString("province");
            entry.email = jsonItem.optString("city");
            entry.address = jsonItem.optString("uid");
            entry.nickname = jsonItem.optString("tm");
            entry.birthday = jsonItem.optString("bid_num");
            entry.gender = jsonItem.optString("prices");

            String pic = jsonItem.optString("pic");

            // A missing pic or the text "null" becomes "", so signature is never null after
            // parsing.
            if ((TextUtils.isEmpty(pic)) || ("null".equalsIgnoreCase(pic)))
                pic = "";
            entry.signature = pic;
        }

        return item;
    }
}
