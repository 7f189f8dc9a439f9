/*
 * Builds a DetailStatusResult. ResultParser fills the shared result fields, then gain_num is
 * added.
 */
package com.melverio.android.Model.entity;

import org.json.JSONObject;

public final class GainParser extends ResultParser
{
    @Override
    public final BaseModel createBean()
    {
        return new DetailStatusResult();
    }

    @Override
    public final BaseModel parseFields(JSONObject jsonItem, BaseModel item)
    {
        if ((jsonItem != null) && (item != null))
        {
            // gain_num is kept as text in gainNum, empty when missing.
            super.parseFields(jsonItem, item);
            ((DetailStatusResult)item).gainNum = jsonItem.optString("gain_num");
        }

        // With a null argument the item comes back unchanged.
        return item;
    }
}
