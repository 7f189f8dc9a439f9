/*
 * Builds a GoodsInfo from one goods entry; RewardListParser runs it through ListParser for each
 * reward_ls element.
 */
package com.melverio.android.Model.entity;

import android.text.TextUtils;

import org.json.JSONObject;

public class GoodsParser extends JsonParser
{
    @Override
    public final BaseModel createBean()
    {
        return new GoodsInfo();
    }

    @Override
    public final BaseModel parseFields(JSONObject jsonItem, BaseModel item)
    {
        if ((jsonItem != null) && (item != null))
        {
            super.parseFields(jsonItem, item);
            GoodsInfo entry = (GoodsInfo)item;

            entry.desc = jsonItem.optString("desc");
            entry.goodsId = jsonItem.optString("goods_id");
            entry.goodsName = jsonItem.optString("goods_name");
            entry.marketPrice = jsonItem.optString("market_price");
            // rank is kept as text, not as a number.
            entry.rank = jsonItem.optString("rank");

            String pic = jsonItem.optString("pic");

            // An empty pic or the text "null" becomes "", so pic is never null or the text "null".
            if ((TextUtils.isEmpty(pic)) || ("null".equalsIgnoreCase(pic)))
                pic = "";
            entry.pic = pic;
        }

        return item;
    }
}
