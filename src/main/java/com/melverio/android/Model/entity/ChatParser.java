package com.melverio.android.Model.entity;

import org.json.JSONObject;

/**
 * Builds a Link from a chat item: uid to key, msg to label, type to value.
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

            entry.key = jsonItem.optString("uid");
            entry.label = jsonItem.optString("msg");
            entry.value = jsonItem.optString("type");
        }

        return item;
    }
}
