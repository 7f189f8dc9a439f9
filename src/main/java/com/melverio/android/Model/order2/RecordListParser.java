/*
 * Parses a bid-record page response into its record list and page info, then posts a RecordMerger
 * model task that merges them into the order model. When anything in parsing throws, pageInfo
 * becomes null, and RecordMerger then discards the page.
 */
package com.melverio.android.Model.order2;

import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.net.core.AsyncCallback;
import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.entity.ListParser;
import com.melverio.android.Model.entity.PageInfoParser;
import com.melverio.android.Model.entity.BidRecordParser;

import java.util.List;

import org.json.JSONObject;

final class RecordListParser extends AsyncCallback {
    final RecordListTask owner;

    RecordListParser(RecordListTask task) {
        super();
        owner = task;
    }

    @Override
    public final void onResponse(Object response) {
        List records = null;
        CountInfo pageInfo;
        JSONObject json;
        ListParser listparser;
        PageInfoParser pageinfoparser;
        json = null;
        try {
            // If the response is not a JSON object this throws, and records keeps whatever was
            // parsed before the throw.
            json = new JSONObject(response.toString());
            listparser = new ListParser(BidRecordParser.class);
            pageinfoparser = new PageInfoParser();
            records = listparser.parse(json.optJSONArray("bid_record_list"));
            pageInfo = (CountInfo)pageinfoparser.parse(json.optJSONObject("pageInfo"));
        }catch (Exception e){
            e.printStackTrace();
            pageInfo = null;
        }
        EventBus.getInstance().post(new RecordMerger(this, records, pageInfo));
    }
}
