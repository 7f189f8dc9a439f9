/*
 * Parses the response JSON with GainParser and stores the DetailStatusResult in the owning
 * FreeBuyManager's freeBuyBeanResults map under the key "freeBuyBeanResult", so each response
 * replaces the previous one.
 */
package com.melverio.android.Model.freebuy;

import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.entity.DetailStatusResult;
import com.melverio.android.Model.entity.GainParser;
import com.melverio.android.Model.request.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public final class FreeBuyBeanTask extends SessionRequestTask {
    final FreeBuyManager owner;

    public FreeBuyBeanTask(FreeBuyManager manager, String freeBuyUrl) {
        super(freeBuyUrl, null);
        this.owner = manager;
    }

    @Override
    protected final void parseResponse(String response) throws Exception {
        try {
            DebugLog.log(response);
            JSONObject json = new JSONObject(response);
            DetailStatusResult result = (DetailStatusResult)(new GainParser()).parse(json);
            this.owner.freeBuyBeanResults.put("freeBuyBeanResult", result);
        } catch (JSONException e) {
            // Only a JSON syntax error is caught here: its stack trace is printed and it is
            // rethrown as a plain Exception with a fixed message, while other exceptions pass
            // through unchanged.
            e.printStackTrace();
            throw new Exception("获取数据失败");
        }
    }
}
