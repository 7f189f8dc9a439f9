/*
 * Turns one order item into an ExtendedInfo. The same object is also run through
 * AuctionDetailParser for the goods detail, and log_data goes to PrizeDetailParser for the prize.
 * The other keys are copied as raw text, so absent keys read as "".
 */
package com.melverio.android.Model.entity;

import org.json.JSONObject;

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

            // This parses jsonItem itself, not a nested key, so detail holds the order's own goods
            // fields.
            entry.detail = ((ProductInfo)new AuctionDetailParser().parse(jsonItem));
            entry.result = jsonItem.optString("result");
            entry.soStatus = jsonItem.optString("so_status");
            entry.verifyDesc = jsonItem.optString("verify_desc");
            entry.pid = jsonItem.optString("pid");
            entry.winnersUid = jsonItem.optString("winners_uid");
            entry.logisticsId = jsonItem.optString("logistics_id");
            entry.shareOrderId = jsonItem.optString("share_order_id");
            // Counts and flags such as bid_num and is_free stay text.
            entry.bidNum = jsonItem.optString("bid_num");
            entry.cjStatus = jsonItem.optString("cj_status");
            entry.statusDesc = jsonItem.optString("status_desc");
            entry.lastTime = jsonItem.optString("last_tm");
            entry.orderNo = jsonItem.optString("order_no");
            entry.exchangeAddCredit = jsonItem.optString("exchange_add_credit");
            entry.exchangeAddScore = jsonItem.optString("exchange_add_score");
            entry.rankDate = jsonItem.optString("rank_date");
            entry.isFree = jsonItem.optString("is_free");
            entry.bidId = jsonItem.optString("bid_id");

            // optJSONObject gives null when log_data is absent or not an object.
            JSONObject logObject = jsonItem.optJSONObject("log_data");

            PrizeDetailParser logParser = new PrizeDetailParser();

            entry.prize = ((BidList)logParser.parse(logObject));
            entry.goodsId = jsonItem.optString("goods_id");
            entry.auctionNum = jsonItem.optString("auction_num");
            // pic is copied as read, without the blank or "null" check that the detail's pic gets.
            entry.pic = jsonItem.optString("pic");
            entry.auctionMaxNum = jsonItem.optString("auction_max_num");
        }

        return item;
    }
}
