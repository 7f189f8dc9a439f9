package com.melverio.android.Model.order2;

import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.net.core.AsyncCallback;
import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.entity.ListParser;
import com.melverio.android.Model.entity.PageInfoParser;
import com.melverio.android.Model.entity.BidRecordParser;

import java.util.List;

import org.json.JSONObject;

/**
 * Parses bid records and page info, then posts a RecordMerger. Any parse exception leaves the page
 * info null, which makes RecordMerger ignore the whole page.
 */
final class RecordListParser extends AsyncCallback {
    final RecordListTask owner;

    RecordListParser(RecordListTask recordlisttask) {
        super();
        owner = recordlisttask;
    }

    @Override
    public final void onResponse(Object obj) {
        List list = null;
        CountInfo countinfo;
        JSONObject jsonobject;
        ListParser listparser;
        PageInfoParser pageinfoparser;
        jsonobject = null;
        try {
            jsonobject = new JSONObject(obj.toString());
            listparser = new ListParser(BidRecordParser.class);
            pageinfoparser = new PageInfoParser();
            list = listparser.parse(jsonobject.optJSONArray("bid_record_list"));
            countinfo = (CountInfo)pageinfoparser.parse(jsonobject.optJSONObject("pageInfo"));
        }catch (Exception e){
            e.printStackTrace();
            countinfo = null;
        }
        EventBus.getInstance().post(new RecordMerger(this, list, countinfo));
    }
}
