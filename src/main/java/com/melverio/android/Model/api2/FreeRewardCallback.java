/*
 * Parses one page of free reward entries from the "reward_list" array, item by item through
 * RankParser, plus the "pageInfo" object. It appends them to the shared freeRewards list. A reply
 * marked as page 1 clears earlier pages first. JSON errors are printed and nothing is stored.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.entity.ListParser;
import com.melverio.android.Model.entity.PageInfoParser;
import com.melverio.android.Model.entity.RankParser;
import com.melverio.android.Model.request.ApiResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class FreeRewardCallback implements ResponseHandler
{
    final UserApi owner;

    FreeRewardCallback(UserApi userapi)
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
            ListParser rewardParser = new ListParser(RankParser.class);
            PageInfoParser pageInfoParser = new PageInfoParser();
            List ranks = rewardParser.parse(root.optJSONArray("reward_list"));
            CountInfo pageInfo = (CountInfo) pageInfoParser.parse(root.optJSONObject("pageInfo"));
            // A first page replaces earlier pages.
            if (pageInfo != null && pageInfo.getCurrentPage() == 1) owner.state.freeRewards.reset();
            // Without a page block the entries are appended to what the list already holds.
            owner.state.freeRewards.addPage(ranks, pageInfo);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
