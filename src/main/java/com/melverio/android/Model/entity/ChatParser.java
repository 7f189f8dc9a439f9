package com.melverio.android.Model.entity;

import org.json.JSONObject;

/**
 * Builds a Link from a chat item: uid, msg and type go into the fields of those names.
 */
public class ChatParser extends JsonParser
{
    @Override
    public final BaseModel createBean()
    {
        return new Link();
    }

    @Override
    public final BaseModel parseFields(JSONObject jsonItem, BaseModel item)
    {
        if ((jsonItem != null) && (item != null))
        {
            super.parseFields(jsonItem, item);
            Link entry = (Link)item;

            entry.uid = jsonItem.optString("uid");
            entry.msg = jsonItem.optString("msg");
            entry.type = jsonItem.optString("type");
        }

        return item;
    }
}
