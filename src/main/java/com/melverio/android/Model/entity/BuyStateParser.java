/*
 * Builds a ReasonResult. ResultParser fills the shared result fields first, then buy_state is
 * added.
 */
package com.melverio.android.Model.entity;

import org.json.JSONObject;

public final class BuyStateParser extends ResultParser
{
    @Override
    public final BaseModel createBean()
    {
        return new ReasonResult();
    }

    @Override
    public final BaseModel parseFields(JSONObject jsonItem, BaseModel item)
    {
        if ((jsonItem != null) && (item != null))
        {
            // buy_state is kept as raw text in buyState, empty when missing.
            super.parseFields(jsonItem, item);
            ((ReasonResult)item).buyState = jsonItem.optString("buy_state");
        }

        // A null argument returns the item as given, with no fields set.
        return item;
    }
}
