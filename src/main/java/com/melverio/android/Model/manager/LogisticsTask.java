/*
 * Runs one logistics page request as a SessionRequestTask and parses its JSON body into the
 * AuctionRecord held in OrderManager.logistics. Each item of logistics_list goes through
 * WinnerParser, and pageInfo becomes a CountInfo. A first-page task clears earlier pages before
 * the new page is added. A parse failure is rethrown without wrapping as a plain Exception with a
 * fixed message. If new JSONObject is what fails, the record is left unchanged.
 */
package com.melverio.android.Model.manager;

import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.entity.ListParser;
import com.melverio.android.Model.entity.PageInfoParser;
import com.melverio.android.Model.entity.WinnerParser;
import com.melverio.android.Model.request.DebugLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class LogisticsTask extends SessionRequestTask {

    final OrderManager owner;
    final boolean firstPage;

    /**
     * firstPage comes from OrderManager and is true when the pn parameter reads as "1".
     */
    LogisticsTask(OrderManager owner, String url, boolean firstPage) {
        super(url, null);
        this.owner = owner;
        this.firstPage = firstPage;
    }

    @Override
    protected void parseResponse(String response) {
        DebugLog.log(response);

        try {
            JSONObject responseObj = new JSONObject(response);

            ListParser listParser = new ListParser(WinnerParser.class);
            PageInfoParser pageParser = new PageInfoParser();

            // optJSONArray and optJSONObject return null for a missing or mistyped key instead of
            // throwing, so a missing key alone does not reach the catch.
            List items = listParser.parse(responseObj.optJSONArray("logistics_list"));
            CountInfo pageInfo = (CountInfo) pageParser.parse(responseObj.optJSONObject("pageInfo"));

            // The first page replaces earlier pages.
            if (firstPage) {
                owner.logistics.reset();
            }
            owner.logistics.addPage(items, pageInfo);
        } catch (JSONException e) {
            e.printStackTrace();
            Exception error = new Exception("获取数据失败");
            // The failure is rethrown unchecked
            // with a fixed message. Writing throw lets the compiler treat this path as ending
            // here.
            throw sneakyThrow(error);
        }
    }

    // 在未声明受检异常的重写方法中抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception is thrown as is and the method never
        // returns normally.
        throw (T) thrown;
    }

}
