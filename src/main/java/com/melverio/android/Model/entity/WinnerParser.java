/*
 * Builds a WinnerRecord from one winner item and copies its goods, user, location and time keys as
 * raw text.
 */
package com.melverio.android.Model.entity;

import android.text.TextUtils;

import org.json.JSONObject;

public class WinnerParser extends JsonParser
{
    @Override
    public final BaseModel createBean()
    {
        return new WinnerRecord();
    }

    @Override
    public final BaseModel parseFields(JSONObject jsonItem, BaseModel item)
    {
        if ((jsonItem != null) && (item != null))
        {
            super.parseFields(jsonItem, item);
            WinnerRecord entry = (WinnerRecord)item;

            entry.context = jsonItem.optString("context");
            // time, ftime and tm are three separate keys kept side by side; none is parsed or
            // converted.
            entry.time = jsonItem.optString("time");
            entry.ftime = jsonItem.optString("ftime");
            entry.goodsId = jsonItem.optString("goods_id");
            entry.auctionNum = jsonItem.optString("auction_num");
            entry.goodsName = jsonItem.optString("goods_name");
            entry.nickname = jsonItem.optString("nickname");
            entry.uid = jsonItem.optString("uid");
            entry.province = jsonItem.optString("province");
            entry.city = jsonItem.optString("city");
            // name and nickname are read from two separate keys.
            entry.name = jsonItem.optString("name");
            entry.tm = jsonItem.optString("tm");
            entry.num = jsonItem.optString("num");

            // Example: a pic of "null" or "" ends as "", while "a.png" is stored unchanged.
            String pic = jsonItem.optString("pic");

            if ((TextUtils.isEmpty(pic)) || ("null".equalsIgnoreCase(pic)))
                pic = "";
            entry.pic = pic;
        }

        // Given null input, the item comes back untouched.
        return item;
    }
}
