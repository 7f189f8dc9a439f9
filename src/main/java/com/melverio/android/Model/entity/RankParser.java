/*
 * Builds an Item for a ranking entry. product comes from running AuctionDetailParser on the same
 * object, and the rank, user, delivery and status keys are copied as text.
 */
package com.melverio.android.Model.entity;

import org.json.JSONObject;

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

            // The whole entry is parsed, not a nested object, so the goods keys sit beside the
            // rank keys.
            entry.product = ((ProductInfo)new AuctionDetailParser().parse(jsonItem));
            // rank_date and rank stay text, with no date or number parsing.
            entry.rankDate = jsonItem.optString("rank_date");
            entry.rank = jsonItem.optString("rank");
            entry.uid = jsonItem.optString("uid");
            entry.logisticsId = jsonItem.optString("logistics_id");
            entry.deliveryAddressId = jsonItem.optString("delivery_address_id");
            entry.soStatus = jsonItem.optString("so_status");
            entry.cjStatus = jsonItem.optString("cj_status");
            entry.statusDesc = jsonItem.optString("status_desc");
            entry.isFree = jsonItem.optString("is_free");
        }

        return item;
    }
}
