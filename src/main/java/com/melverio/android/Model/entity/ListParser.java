/*
 * Parses a JSON array into a list of beans, handing each element to an instance of the JsonParser
 * subclass given at construction; parse takes a JSONArray and parseResponse takes text.
 */
package com.melverio.android.Model.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class ListParser
{
    Class parserClass = null;
    private Result result = null;

    /**
     * clazz must be a JsonParser subclass with a public no-argument constructor, as newInstance
     * needs one.
     */
    public ListParser(Class clazz)
    {
        this.parserClass = clazz;
    }

    // Parses every element of the array with a new instance of the parser class
    private List parseArray(JSONArray itemArray, List items)
    {
        if ((itemArray != null) && (items != null))
        {
            JsonParser parser = null;

            try
            {
                // One parser is created per call and reused for every element.
                parser = (JsonParser)this.parserClass.newInstance();
            }
            catch (InstantiationException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
            try
            {
                // A non-object element makes getJSONObject throw; the catch ends the loop and
                // keeps the beans added before it. Example: [{..}, 5, {..}] gives one bean.
                for (int i = 0; i < itemArray.length(); i++)
                {
                    BaseModel bean = parser.parse(itemArray.getJSONObject(i));
                    items.add(bean);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

        }

        return items;
    }

    public final List parseResponse(String data)
    {
        List result = null;

        if (!TextUtils.isEmpty(data))
        {
            JSONArray itemArray = null;
            try
            {
                itemArray = new JSONArray(data);
                result = parse(itemArray);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

        }

        return result;
    }

    public final List parse(JSONArray itemArray)
    {
        // A null array gives null, not an empty list; an empty array gives an empty list.
        return itemArray == null ? null : parseArray(itemArray, new ArrayList());
    }
}
