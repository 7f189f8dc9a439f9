/*
 * Parses the payment response with BuyStateParser and stores the ReasonResult in the manager's
 * freeBuyPayResults under "freeBuyPayResult", replacing the previous one.
 */
package com.melverio.android.Model.freebuy;

import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.entity.BuyStateParser;
import com.melverio.android.Model.entity.ReasonResult;
import com.melverio.android.Model.request.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

final class FreeBuyPayTask extends SessionRequestTask {
    final FreeBuyManager owner;

    FreeBuyPayTask(FreeBuyManager manager, String freeBuyUrl) {
        super(freeBuyUrl, null);
        this.owner = manager;
    }

    @Override
    protected final void parseResponse(String response) throws Exception {
        try {
            DebugLog.log(response);
            JSONObject json = new JSONObject(response);
            ReasonResult result = (ReasonResult)(new BuyStateParser()).parse(json);
            this.owner.freeBuyPayResults.put("freeBuyPayResult", result);
        } catch (JSONException e) {
            // A JSON syntax error gets its stack trace printed and becomes a plain Exception with
            // a fixed message, while other exceptions pass through unchanged.
            e.printStackTrace();
            throw new Exception("获取数据失败");
        }
    }
}
