/*
 * Builds a ProductInfo from auction goods JSON, the last link of a chain that starts at
 * GoodsItemParser. Each parseFields calls super first, so the goods and auction-count fields are
 * filled before this adds category, status, times, winners, pictures and text. AuctionParser,
 * OrderParser and RankParser all reuse it.
 */
package com.melverio.android.Model.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuctionDetailParser extends AuctionExtraParser
{
    @Override
    public final BaseModel createBean()
    {
        return new ProductInfo();
    }

    @Override
    public final BaseModel parseFields(JSONObject jsonItem, BaseModel item)
    {
        if ((jsonItem != null) && (item != null))
        {
            super.parseFields(jsonItem, item);
            ProductInfo entry = (ProductInfo)item;
            entry.category = jsonItem.optString("category");
            entry.auctionStatus = jsonItem.optString("auction_status");
            entry.winnersNum = jsonItem.optString("winners_num");
            entry.endTime = jsonItem.optString("end_tm");
            entry.sscMaxAnnouncedTime = jsonItem.optString("ssc_max_announced_tm");

            JSONArray itemArray = jsonItem.optJSONArray("winners_user");
            // ListParser turns each winners_user element into a bean with a BidGoodsParser.
            ListParser winnerParser = new ListParser(BidGoodsParser.class);
            // winners_user entries go into winners; a missing array leaves winners null.
            entry.winners = winnerParser.parse(itemArray);

            itemArray = jsonItem.optJSONArray("pics");

            // Example: pics ["a.jpg", "", "null", "b.jpg"] yields ["a.jpg", "b.jpg"], with order
            // kept.
            List items = new ArrayList();

            // A missing pics array gives an empty pics list; blanks and the text "null" are
            // skipped.
            for (int i = 0; (itemArray != null) && (i < itemArray.length()); i++)
            {
                String text = itemArray.optString(i);

                if ((!TextUtils.isEmpty(text)) && (!"null".equalsIgnoreCase(text)))
                    items.add(text);
            }
            entry.pics = items;
            // description and content read "" when absent, as optString never gives null.
            entry.description = jsonItem.optString("description");
            entry.content = jsonItem.optString("content");
        }

        return item;
    }
}
