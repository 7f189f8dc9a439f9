/*
 * Parses one page of the user's auctions from the "bid_list" array, item by item through
 * OrderParser, plus the "pageInfo" object. It appends them to the shared myAuction list. Page 1
 * clears the list first. Malformed JSON is printed and leaves the list untouched.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.entity.ListParser;
import com.melverio.android.Model.entity.OrderParser;
import com.melverio.android.Model.entity.PageInfoParser;
import com.melverio.android.Model.request.ApiResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class MyAuctionCallback implements ResponseHandler
{
    final UserApi owner;

    MyAuctionCallback(UserApi userapi)
    {
        owner = userapi;
    }

    @Override
    public final void onResult(ApiResult result)
    {
        String json = result.extra;
        try
        {
            JSONObject root = new JSONObject(json);
            ListParser bidParser = new ListParser(OrderParser.class);
            PageInfoParser pageInfoParser = new PageInfoParser();
            List orders = bidParser.parse(root.optJSONArray("bid_list"));
            CountInfo pageInfo = (CountInfo) pageInfoParser.parse(root.optJSONObject("pageInfo"));
            // A first page replaces earlier pages.
            if (pageInfo != null && pageInfo.getCurrentPage() == 1) owner.state.myAuction.reset();
            // With a null pageInfo the orders are appended to the earlier pages.
            owner.state.myAuction.addPage(orders, pageInfo);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
