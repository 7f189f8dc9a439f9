package com.melverio.android.Model.entity;

import org.json.JSONObject;

/**
 * Builds an Item for one ranking row.
 */
public class RankParser extends JsonParser
{
    @Override
    public final BaseModel createBean()
    {
        return new Item();
    }

    @Override
    public final BaseModel parseFields(JSONObject jsonItem, BaseModel item)
    {
        if ((jsonItem != null) && (item != null))
        {
            super.parseFields(jsonItem, item);
            Item entry = (Item)item;

            // Product fields come from this same JSON object and are parsed by
            // AuctionDetailParser.
            entry.product = ((ProductInfo)new AuctionDetailParser().parse(jsonItem));
            entry.name = jsonItem.optString("rank_date");
            entry.time = jsonItem.optString("rank");
            entry.address = jsonItem.optString("uid");
            entry.phone = jsonItem.optString("logistics_id");
            entry.remark = jsonItem.optString("delivery_address_id");
            entry.status = jsonItem.optString("so_status");
            entry.icon = jsonItem.optString("cj_status");
            entry.url = jsonItem.optString("status_desc");
            entry.extra = jsonItem.optString("is_free");
            entry.name = jsonItem.optString("rank_date");
        }

        return item;
    }
}
