/*
 * Builds a Summary from one notice item through the JsonParser template; absent keys read as ""
 * because optString never returns null.
 */
package com.melverio.android.Model.entity;

import org.json.JSONObject;

public class NoticeParser extends JsonParser
{
    @Override
    public final BaseModel createBean()
    {
        return new Summary();
    }

    @Override
    public final BaseModel parseFields(JSONObject jsonItem, BaseModel item)
    {
        if ((jsonItem != null) && (item != null))
        {
            super.parseFields(jsonItem, item);
            Summary entry = (Summary)item;
            // The notice title and content go into the fields of those names.
            entry.title = jsonItem.optString("title");
            entry.content = jsonItem.optString("content");
        }

        // A null argument returns the item as given.
        return item;
    }
}
