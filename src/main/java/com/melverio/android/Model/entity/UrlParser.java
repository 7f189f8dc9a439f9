package com.melverio.android.Model.entity;

import org.json.JSONObject;

public final class UrlParser extends ResultParser
{
    @Override
    public final BaseModel createBean()
    {
        return new ValueResult();
    }

    @Override
    public final BaseModel parseFields(JSONObject rootJson, BaseModel item)
    {
        if ((rootJson != null) && (item != null))
        {
            // The url key lands in url; a missing key gives an empty string.
            super.parseFields(rootJson, item);
            ((ValueResult)item).url = rootJson.optString("url");
        }

        return item;
    }
}
