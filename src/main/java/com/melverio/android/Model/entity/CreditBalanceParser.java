package com.melverio.android.Model.entity;

import org.json.JSONObject;

public final class CreditBalanceParser extends ResultParser
{
    @Override
    public final BaseModel createBean()
    {
        return new NoteResult();
    }

    @Override
    public final BaseModel parseFields(JSONObject rootJson, BaseModel item)
    {
        if ((rootJson != null) && (item != null))
        {
            // A missing credit key yields an empty credit, since optString never returns null.
            super.parseFields(rootJson, item);
            ((NoteResult)item).credit = rootJson.optString("credit");
        }

        return item;
    }
}
