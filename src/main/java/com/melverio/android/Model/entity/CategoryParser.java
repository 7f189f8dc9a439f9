/*
 * Builds a Lottery category node with id, parent id, name and icon, and its children from
 * sub_list, giving a tree as deep as the JSON.
 */
package com.melverio.android.Model.entity;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryParser extends JsonParser
{
    @Override
    public final BaseModel createBean()
    {
        return new Lottery();
    }

    @Override
    public final BaseModel parseFields(JSONObject jsonItem, BaseModel item)
    {
        if ((jsonItem != null) && (item != null))
        {
            super.parseFields(jsonItem, item);
            Lottery entry = (Lottery)item;

            // All four ids and names are stored as text; absent keys give "".
            entry.cateId = jsonItem.optString("cate_id");
            entry.pid = jsonItem.optString("pid");
            entry.cateName = jsonItem.optString("cate_name");
            entry.icon = jsonItem.optString("icon");

            // A sub_list that is not an array also reads as null.
            JSONArray itemArray = jsonItem.optJSONArray("sub_list");
            // Recurses into sub_list, so nesting depth follows the JSON. A missing sub_list leaves
            // subList null.
            entry.subList = new ListParser(CategoryParser.class).parse(itemArray);
        }

        return item;
    }
}
