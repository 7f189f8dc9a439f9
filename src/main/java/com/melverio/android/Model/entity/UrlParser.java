package com.melverio.android.Model.entity;

import org.json.JSONObject;

public final class UrlParser extends ResultParser
{
    @Override
    public final BaseModel newModel()
    {
        return new ValueResult();
    }

    @Override
    public final BaseModel parse(JSONObject rootJson, BaseModel item)
    {
        if ((rootJson != null) && (item != null))
        {
            // The url key lands in value; a missing key gives an empty string.
            super.parse(rootJson, item);
            ((ValueResult)item).value = rootJson.optString("url");
        }

        return item;
    }
}
