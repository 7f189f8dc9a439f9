/*
 * Base of the entity parsers. parse calls the overridable createBean and then parseFields, and
 * parseResponse first turns a string into a JSONObject. Subclasses override both hooks and call
 * super.parseFields first.
 */
package com.melverio.android.Model.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser
{
    private Result result = null;

    public BaseModel createBean()
    {
        return new BaseModel();
    }

    public final BaseModel parseResponse(String data)
    {
        BaseModel returnValue = null;

        // Empty text or invalid JSON gives null; the JSONException is swallowed.
        if (!TextUtils.isEmpty(data))
            try
            {
                returnValue = parse(new JSONObject(data));
            }
            catch (JSONException e)
        {
        }

        return returnValue;
    }

    public final BaseModel parse(JSONObject rootJson)
    {
        BaseModel returnValue = null;

        if (rootJson != null)
        {
            BaseModel bean = createBean();
            // parseFields gets a fresh bean on each call.
            returnValue = parseFields(rootJson, bean);
        }

        return returnValue;
    }

    public BaseModel parseFields(JSONObject jsonItem, BaseModel item)
    {
        return item;
    }
}
