/*
 * Parses one page of gold change records from the "gold_ex_ls" array, item by item through
 * GoldChangeParser, plus the "pageInfo" object. It appends them to the shared creditRecords list
 * in UserApi's state. Malformed JSON is printed and dropped, which leaves the list as it was.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.entity.GoldChangeParser;
import com.melverio.android.Model.entity.ListParser;
import com.melverio.android.Model.entity.PageInfoParser;
import com.melverio.android.Model.request.ApiResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class CreditRecordCallback implements ResponseHandler
{
    final UserApi owner;

    CreditRecordCallback(UserApi userapi)
    {
        this.owner = userapi;
    }

    @Override
    public final void onResult(ApiResult result)
    {
        String json = result.extra;
        try
        {
            JSONObject root = new JSONObject(json);
            ListParser exParser = new ListParser(GoldChangeParser.class);
            PageInfoParser pageInfoParser = new PageInfoParser();
            List exes = exParser.parse(root.optJSONArray("gold_ex_ls"));
            CountInfo pageInfo = (CountInfo) pageInfoParser.parse(root.optJSONObject("pageInfo"));
            // A first page replaces earlier pages.
            if (pageInfo != null && pageInfo.getCurrentPage() == 1) owner.state.creditRecords.reset();
            // With no pageInfo block, or on any page other than 1, the entries are appended after
            // the earlier ones.
            owner.state.creditRecords.addPage(exes, pageInfo);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
