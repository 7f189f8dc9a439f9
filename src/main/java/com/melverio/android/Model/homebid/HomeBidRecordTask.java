package com.melverio.android.Model.homebid;

import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.entity.ListParser;
import com.melverio.android.Model.entity.OrderParser;
import com.melverio.android.Model.entity.PageInfoParser;
import com.melverio.android.Model.request.DebugLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class HomeBidRecordTask extends SessionRequestTask {
    final HomeBidModel model;
    final boolean firstPage;

    HomeBidRecordTask(HomeBidModel homeBidModel, String str, boolean firstPage)
    {
        super(str, null);
        this.model = homeBidModel;
        this.firstPage = firstPage;
    }

    /**
     * Appends the parsed page to the model's bidRecordList; the first page replaces earlier
     * pages.
     */
    @Override
    protected final void parseResponse(String str) throws Exception
    {
        try {
            DebugLog.log(str);
            JSONObject json = new JSONObject(str);
            List items = new ListParser(OrderParser.class).parse(json.optJSONArray("bid_list"));
            CountInfo page = (CountInfo) new PageInfoParser().parse(json.optJSONObject("page_info"));
            if (firstPage) model.bidRecordList.reset();
            model.bidRecordList.addPage(items, page);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new Exception("获取数据失败");
        }
    }
}
