package com.melverio.android.Model.entity;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Maps banner JSON onto Setting: title to key, cmd to type, content to desc, pic to value.
 */
public class BannerParser extends JsonParser
{
    @Override
    public final BaseModel createBean()
    {
        return new Setting();
    }

    @Override
    public final BaseModel parseFields(JSONObject jsonItem, BaseModel item)
    {
        if ((jsonItem != null) && (item != null))
        {
            super.parseFields(jsonItem, item);
            Setting entry = (Setting)item;

            entry.key = jsonItem.optString("title");
            entry.type = jsonItem.optString("cmd");
            entry.desc = jsonItem.optString("content");

            String pic = jsonItem.optString("pic");

            // A missing pic or the literal text "null" both become an empty string.
            if ((TextUtils.isEmpty(pic)) || ("null".equalsIgnoreCase(pic)))
                pic = "";
            entry.value = pic;
        }

        return item;
    }
}
