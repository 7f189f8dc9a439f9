/*
 * Parses feedback chat entries from the "feedback_ls" array, through ChatParser, and the
 * "pageInfo" object. It appends them to the shared feedbacks list. It never clears the list on
 * page 1, so every page is appended. JSON errors are printed and the reply is dropped.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Model.entity.ChatParser;
import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.entity.ListParser;
import com.melverio.android.Model.entity.PageInfoParser;
import com.melverio.android.Model.request.ApiResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackCallback implements ResponseHandler
{
    final UserApi owner;

    public FeedbackCallback(UserApi userapi)
    {
        owner = userapi;
    }

    @Override
    public final void onResult(ApiResult result)
    {
        String json = result.extra;
        try
        {
            JSONObject root = new JSONObject(json);
            ListParser chatParser = new ListParser(ChatParser.class);
            PageInfoParser pageInfoParser = new PageInfoParser();
            List chats = chatParser.parse(root.optJSONArray("feedback_ls"));
            CountInfo pageInfo = (CountInfo) pageInfoParser.parse(root.optJSONObject("pageInfo"));
            // pageInfo is passed on even when the reply has no page block and it is null.
            owner.state.feedbacks.addPage(chats, pageInfo);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
