/*
 * Maps one gold change item onto a GoldChange and copies each key as raw text; absent keys give ""
 * rather than null.
 */
package com.melverio.android.Model.entity;

import org.json.JSONObject;

public class GoldChangeParser extends JsonParser
{
    @Override
    public final BaseModel createBean()
    {
        return new GoldChange();
    }

    @Override
    public final BaseModel parseFields(JSONObject jsonItem, BaseModel item)
    {
        if ((jsonItem != null) && (item != null))
        {
            super.parseFields(jsonItem, item);
            GoldChange entry = (GoldChange)item;
            // Amounts stay text; no number parsing happens here.
            entry.changeGold = jsonItem.optString("change_gold");
            entry.surplusGold = jsonItem.optString("surplus_gold");
            entry.changeType = jsonItem.optString("change_type");
            entry.desc = jsonItem.optString("desc");
            // The tm key is stored in the field named time.
            entry.time = jsonItem.optString("tm");
            entry.changeNum = jsonItem.optString("change_num");
            entry.surplusNum = jsonItem.optString("surplus_num");
        }

        return item;
    }
}
