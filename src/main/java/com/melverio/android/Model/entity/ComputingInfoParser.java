package com.melverio.android.Model.entity;

import org.json.JSONObject;

/**
 * Builds a BattleInfo whose home comes from new_ssc_data and whose away comes from ssc_data.
 */
public final class ComputingInfoParser extends JsonParser
{
    @Override
    public final BaseModel createBean()
    {
        return new BattleInfo();
    }

    @Override
    public final BaseModel parseFields(JSONObject jsonItem, BaseModel item)
    {
        if ((jsonItem != null) && (item != null))
        {
            super.parseFields(jsonItem, item);

            BattleInfo entry = (BattleInfo)item;
            entry.matchId = jsonItem.optString("type");
            entry.matchName = jsonItem.optString("winnersPrice");

            RoundResultParser resultParser = new RoundResultParser();
            JSONObject resultObject = jsonItem.optJSONObject("new_ssc_data");
            entry.home = ((Announcement)resultParser.parse(resultObject));
            resultObject = jsonItem.optJSONObject("ssc_data");
            entry.away = ((Announcement)resultParser.parse(resultObject));
        }

        return item;
    }
}
