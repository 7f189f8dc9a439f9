/*
 * Parses one bid-record JSON object into an Account. The parent's parseFields runs first, then
 * each named key is copied with optString, which gives "" for an absent key. createBean supplies
 * the Account that the cast below expects.
 */
package com.melverio.android.Model.entity;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Builds an Account from one bid record row; time holds tm, and the other fields hold the keys they
 * are named after.
 */
public class BidRecordParser extends JsonParser
{
    @Override
    public final BaseModel createBean()
    {
        return new Account();
    }

    @Override
    public final BaseModel parseFields(JSONObject jsonItem, BaseModel item)
    {
        // A null JSON object or null item skips parsing, and the item is returned as it came,
        // possibly null.
        if ((jsonItem != null) && (item != null))
        {
            super.parseFields(jsonItem, item);

            Account entry = (Account)item;

            entry.nickname = jsonItem.optString("nickname");
            entry.level = jsonItem.optString("level");
            entry.province = jsonItem.optString("province");
            entry.city = jsonItem.optString("city");
            entry.uid = jsonItem.optString("uid");
            entry.time = jsonItem.optString("tm");
            entry.bidNum = jsonItem.optString("bid_num");
            entry.prices = jsonItem.optString("prices");

            // optString turns a JSON null into the text "null", which is why the check below also
            // tests for that text.
            String pic = jsonItem.optString("pic");

            // A missing pic or the text "null" becomes "", so pic is never null after
            // parsing.
            if ((TextUtils.isEmpty(pic)) || ("null".equalsIgnoreCase(pic)))
                pic = "";
            entry.pic = pic;
        }

        return item;
    }
}
