/*
 * Parses one page of home bid records from a JSON response into the model's bidRecordList. Items
 * come from the bid_list array and paging data from page_info. Both are read with opt methods,
 * which yield null for a missing key.
 */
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

    HomeBidRecordTask(HomeBidModel homeBidModel, String url, boolean firstPage)
    {
        super(url, null);
        this.model = homeBidModel;
        this.firstPage = firstPage;
    }

    /**
     * Appends the parsed page to the model's bidRecordList; the first page replaces earlier
     * pages.
     */
    @Override
    protected final void parseResponse(String response) throws Exception
    {
        try {
            DebugLog.log(response);
            JSONObject json = new JSONObject(response);
            List items = new ListParser(OrderParser.class).parse(json.optJSONArray("bid_list"));
            CountInfo page = (CountInfo) new PageInfoParser().parse(json.optJSONObject("page_info"));
            if (firstPage) model.bidRecordList.reset();
            model.bidRecordList.addPage(items, page);
        } catch (JSONException e) {
            e.printStackTrace();
            // Wraps a JSON error in a plain Exception with a fixed message, so the parser's own
            // message is not passed on.
            throw new Exception("获取数据失败");
        }
    }
}
