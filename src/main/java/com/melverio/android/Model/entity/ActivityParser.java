package com.melverio.android.Model.entity;

import android.text.TextUtils;

import org.json.JSONObject;

public final class ActivityParser extends JsonParser
{
    @Override
    public final BaseModel createBean()
    {
        return new TopMapInfo();
    }

    @Override
    public final BaseModel parseFields(JSONObject jsonItem, BaseModel item)
    {
        if ((jsonItem != null) && (item != null))
        {
            super.parseFields(jsonItem, item);
            TopMapInfo entry = (TopMapInfo)item;

            // begin_tm and end_tm are stored as raw text in name and imageUrl.
            entry.name = jsonItem.optString("begin_tm");
            entry.imageUrl = jsonItem.optString("end_tm");

            String pic = jsonItem.optString("pic");

            // An empty pic or the text "null" becomes "" before it goes into desc.
            if ((TextUtils.isEmpty(pic)) || ("null".equalsIgnoreCase(pic)))
                pic = "";
            entry.desc = pic;
        }

        return item;
    }
}
