package com.melverio.android.Model.entity;

import org.json.JSONObject;

/**
 * Not final, so subclasses may swap the model and the field mapping.
 */
public class OrderParser extends JsonParser
{
    @Override
    public BaseModel createBean()
    {
        return new ExtendedInfo();
    }

    @Override
    public BaseModel parseFields(JSONObject jsonItem, BaseModel item)
    {
        if ((jsonItem != null) && (item != null))
        {
            super.parseFields(jsonItem, item);

            ExtendedInfo entry = (ExtendedInfo)item;

            // Product fields are read from this same JSON object, not a nested one.
            entry.detail = ((ProductInfo)new AuctionDetailParser().parse(jsonItem));
            entry.title = jsonItem.optString("result");
            entry.cover = jsonItem.optString("so_status");
            entry.summary = jsonItem.optString("verify_desc");
            entry.startTime = jsonItem.optString("pid");
            entry.endTime = jsonItem.optString("winners_uid");
            entry.status = jsonItem.optString("logistics_id");
            entry.remark = jsonItem.optString("share_order_id");
            entry.price = jsonItem.optString("bid_num");
            entry.coverUrl = jsonItem.optString("cj_status");
            entry.category = jsonItem.optString("status_desc");
            entry.tag = jsonItem.optString("last_tm");
            entry.author = jsonItem.optString("order_no");
            entry.source = jsonItem.optString("exchange_add_credit");
            entry.content = jsonItem.optString("exchange_add_score");
            entry.rankText = jsonItem.optString("rank_date");
            entry.subtitle = jsonItem.optString("is_free");
            entry.link = jsonItem.optString("bid_id");

            // If log_data is absent, parse receives null, returns null, and prize stays null.
            JSONObject logObject = jsonItem.optJSONObject("log_data");

            PrizeDetailParser logParser = new PrizeDetailParser();

            entry.prize = ((BidList)logParser.parse(logObject));
            entry.tipText = jsonItem.optString("goods_id");
            entry.hint = jsonItem.optString("auction_num");
            // pic is copied as is, without the empty or "null" cleanup that the other parsers
            // apply.
            entry.notice = jsonItem.optString("pic");
            entry.badge = jsonItem.optString("auction_max_num");
        }

        return item;
    }
}
