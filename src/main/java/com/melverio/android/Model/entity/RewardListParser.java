package com.melverio.android.Model.entity;

import org.json.JSONArray;
import org.json.JSONObject;

public class RewardListParser extends JsonParser
{
    @Override
    public final BaseModel createBean()
    {
        return new ListModel();
    }

    @Override
    public final BaseModel parseFields(JSONObject jsonItem, BaseModel item)
    {
        if ((jsonItem != null) && (item != null))
        {
            super.parseFields(jsonItem, item);

            ListModel entry = (ListModel)item;
            entry.title = jsonItem.optString("title");
            entry.note = jsonItem.optString("note");

            JSONArray itemArray = jsonItem.optJSONArray("reward_ls");

            // A missing reward_ls leaves rewards null rather than an empty list. Each element is
            // parsed by a GoodsParser.
            entry.rewards = new ListParser(GoodsParser.class).parse(itemArray);
        }

        return item;
    }
}
