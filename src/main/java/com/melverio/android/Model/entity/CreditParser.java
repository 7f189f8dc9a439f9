/*
 * Builds a DetailResult from a credit reply. ResultParser fills the shared fields, then this reads
 * the credit text and two string lists, error_list1 and error_list2, into errorList1 and
 * errorList2.
 */
package com.melverio.android.Model.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CreditParser extends ResultParser
{
    @Override
    public final BaseModel createBean()
    {
        return new DetailResult();
    }

    @Override
    public final BaseModel parseFields(JSONObject rootJson, BaseModel item)
    {
        if ((rootJson != null) && (item != null))
        {
            super.parseFields(rootJson, item);
            DetailResult entry = (DetailResult)item;
            entry.credit = rootJson.optString("credit");
            JSONArray itemArray = rootJson.optJSONArray("error_list1");
            // This list is set even when error_list1 is missing, so errorList1 is never null, only
            // empty.
            List items = new ArrayList();

            for (int i = 0; (itemArray != null) && (i < itemArray.length()); i++)
            {
                String text = itemArray.optString(i);

                // optString turns a JSON null element into "null", which is dropped along with
                // blanks. Example: ["x", "", null, "y"] gives ["x", "y"].
                if ((!TextUtils.isEmpty(text)) && (!"null".equalsIgnoreCase(text)))
                    items.add(text);
            }
            entry.errorList1 = items;

            // error_list2 gets the same filtering and goes into errorList2.
            itemArray = rootJson.optJSONArray("error_list2");
            // A new list, so errorList1 and errorList2 never share one.
            items = new ArrayList();

            for (int i = 0; (itemArray != null) && (i < itemArray.length()); i++)
            {
                String text = itemArray.optString(i);

                if ((!TextUtils.isEmpty(text)) && (!"null".equalsIgnoreCase(text)))
                    items.add(text);
            }
            entry.errorList2 = items;
        }

        return item;
    }
}
