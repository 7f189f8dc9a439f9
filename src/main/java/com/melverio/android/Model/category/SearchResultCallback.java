/*
 * Runs when a search response arrives: it parses the cate_goods_ls array into items with
 * AuctionExtraParser and the pageInfo object into a CountInfo, then posts a SearchResultTask and
 * an OBSERVER_GOODS ListNotifyTask carrying both results.
 */
package com.melverio.android.Model.category;

import com.melverio.android.Bean.net.core.AsyncCallback;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Model.entity.AuctionExtraParser;
import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.entity.ListParser;
import com.melverio.android.Model.entity.PageInfoParser;

import java.util.List;

import org.json.JSONObject;

/**
 * Turns a search response into list and page data, then hands both to the event bus.
 */
final class SearchResultCallback extends AsyncCallback {
    final SearchRequest searchRequest;

    SearchResultCallback(SearchRequest searchRequest)
    {
        super();
        this.searchRequest = searchRequest;
    }

    @Override
    public final void onResponse(Object response)
    {
        // Stays null when the body is not valid JSON; if only the page parse fails, the parsed
        // items are kept and page is null.
        List items = null;
        CountInfo page;
        try {
            // A null response throws at toString and is caught, which leaves both items and page
            // null.
            JSONObject json = new JSONObject(response.toString());
            // ListParser builds each array entry with AuctionExtraParser, and optJSONArray gives
            // null for a missing key instead of throwing.
            ListParser listParser = new ListParser(AuctionExtraParser.class);
            PageInfoParser pageParser = new PageInfoParser();
            items = listParser.parse(json.optJSONArray("cate_goods_ls"));
            page = (CountInfo)pageParser.parse(json.optJSONObject("pageInfo"));
        } catch (Exception e)
        {
            e.printStackTrace();
            page = null;
        }
        // Runs even after a parse failure, so both tasks must accept null items and a null page.
        EventBus.getInstance().post(new SearchResultTask(this, items, page));
        EventBus.getInstance().post(ObserverKey.OBSERVER_GOODS, new ListNotifyTask(this, items, page));
    }
}
