/*
 * Builds a Period from goods JSON and is the root of the chain that AuctionExtraParser and
 * AuctionDetailParser extend, so its methods stay non-final for them to override.
 */
package com.melverio.android.Model.entity;

import android.text.TextUtils;

import org.json.JSONObject;

public class GoodsItemParser extends JsonParser
{
    @Override
    public BaseModel createBean()
    {
        return new Period();
    }

    @Override
    public BaseModel parseFields(JSONObject jsonItem, BaseModel item)
    {
        if ((jsonItem != null) && (item != null))
        {
            // The JsonParser base adds no fields, so this call only keeps the chain uniform.
            super.parseFields(jsonItem, item);
            Period entry = (Period)item;

            // Every goods field stays text; absent keys read as "".
            entry.goodsId = jsonItem.optString("goods_id");
            entry.auctionNum = jsonItem.optString("auction_num");
            entry.goodsName = jsonItem.optString("goods_name");
            entry.marketPrice = jsonItem.optString("market_price");
            entry.url = jsonItem.optString("url");

            String pic = jsonItem.optString("pic");

            // An empty pic or the text "null" becomes "" in pic.
            if ((TextUtils.isEmpty(pic)) || ("null".equalsIgnoreCase(pic)))
                pic = "";
            entry.pic = pic;
        }
        return item;
    }
}
