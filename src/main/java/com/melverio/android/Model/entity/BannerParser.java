/*
 * Parses one banner by way of the JsonParser template: parse calls createBean, then this
 * parseFields.
 */
package com.melverio.android.Model.entity;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Maps banner JSON onto Setting: title, cmd, content and pic go into the fields of those names.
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

            entry.title = jsonItem.optString("title");
            entry.cmd = jsonItem.optString("cmd");
            entry.content = jsonItem.optString("content");

            // An empty pic, or the text "null" that optString gives for a JSON null, becomes "",
            // so pic is never null or "null".
            String pic = jsonItem.optString("pic");

            if ((TextUtils.isEmpty(pic)) || ("null".equalsIgnoreCase(pic)))
                pic = "";
            entry.pic = pic;
        }

        // When either argument is null, the given item comes back untouched.
        return item;
    }
}
