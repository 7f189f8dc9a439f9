/*
 * Reads the computing_info part of an auction reply into a BattleInfo, keeping type and
 * winnersPrice as text and passing the two result objects to one RoundResultParser.
 */
package com.melverio.android.Model.entity;

import org.json.JSONObject;

/**
 * Builds a BattleInfo whose newSscData comes from new_ssc_data and whose sscData comes from ssc_data.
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
            entry.type = jsonItem.optString("type");
            // winnersPrice is read with its camel-case key, unlike the snake_case keys beside it.
            entry.winnersPrice = jsonItem.optString("winnersPrice");

            RoundResultParser resultParser = new RoundResultParser();
            // optJSONObject gives null when the key is absent or not an object.
            JSONObject resultObject = jsonItem.optJSONObject("new_ssc_data");
            entry.newSscData = ((Announcement)resultParser.parse(resultObject));
            resultObject = jsonItem.optJSONObject("ssc_data");
            entry.sscData = ((Announcement)resultParser.parse(resultObject));
        }

        return item;
    }
}
