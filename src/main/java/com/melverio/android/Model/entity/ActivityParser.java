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

            // begin_tm and end_tm are stored as raw text in beginTime and endTime.
            entry.beginTime = jsonItem.optString("begin_tm");
            entry.endTime = jsonItem.optString("end_tm");

            String pic = jsonItem.optString("pic");

            // An empty pic or the text "null" becomes "" before it goes into pic.
            if ((TextUtils.isEmpty(pic)) || ("null".equalsIgnoreCase(pic)))
                pic = "";
            entry.pic = pic;
        }

        return item;
    }
}
