/*
 * Builds a BaseInfo. GoodsItemParser fills the goods fields first, then this adds the auction
 * limit, the remaining bid count and the drawing time as raw text; AuctionDetailParser extends it
 * further.
 */
package com.melverio.android.Model.entity;

import org.json.JSONObject;

public class AuctionExtraParser extends GoodsItemParser
{
    @Override
    public BaseModel createBean()
    {
        return new BaseInfo();
    }

    @Override
    public BaseModel parseFields(JSONObject jsonItem, BaseModel item)
    {
        if ((jsonItem != null) && (item != null))
        {
            super.parseFields(jsonItem, item);
            BaseInfo entry = (BaseInfo)item;

            entry.auctionMaxNum = jsonItem.optString("auction_max_num");

            entry.surplusBidNum = jsonItem.optString("surplus_bid_num");

            entry.drawingOnTime = jsonItem.optString("drawing_on_time");
        }

        return item;
    }
}
