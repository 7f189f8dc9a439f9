/*
 * Turns one auction page reply into a Dashboard and hands nested parts to other parsers: tplInfo
 * to AuctionDetailParser, computing_info to ComputingInfoParser, winnerUser items to
 * BidGoodsParser and bid_user items to UserParser.
 */
package com.melverio.android.Model.entity;

import org.json.JSONObject;

public class AuctionParser extends JsonParser
{
    @Override
    public final BaseModel createBean()
    {
        return new Dashboard();
    }

    @Override
    public final BaseModel parseFields(JSONObject jsonItem, BaseModel item)
    {
        if ((jsonItem != null) && (item != null))
        {
            super.parseFields(jsonItem, item);
            Dashboard entry = (Dashboard)item;
            // optBoolean reads true or the text "true" as true; a missing key gives false.
            entry.auctionEnded = jsonItem.optBoolean("isEndAuction");
            entry.joined = jsonItem.optBoolean("is_join");
            entry.newestAuctionNum = jsonItem.optString("newest_auction_num");

            // A missing tplInfo object passes null to parse, which returns null, so detail stays
            // null; computing_info works the same way.
            entry.detail = ((ProductInfo)new AuctionDetailParser().parse(jsonItem.optJSONObject("tplInfo")));

            entry.computingInfo = ((BattleInfo)new ComputingInfoParser().parse(jsonItem.optJSONObject("computing_info")));

            ListParser winnerParser = new ListParser(BidGoodsParser.class);
            // A missing winnerUser or bid_user array leaves winnerUsers or bidUsers null.
            entry.winnerUsers = winnerParser.parse(jsonItem.optJSONArray("winnerUser"));

            ListParser userParser = new ListParser(UserParser.class);
            entry.bidUsers = userParser.parse(jsonItem.optJSONArray("bid_user"));
        }

        return item;
    }
}
