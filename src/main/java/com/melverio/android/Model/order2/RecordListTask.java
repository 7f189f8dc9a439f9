/*
 * Requests the bid records for one goods id and auction number and hands the response to
 * RecordListParser. The constructor always sets page 1 with a page size of 10000, so firstPageOnly
 * is true and each run asks for page 1 of up to 10000 records, replacing what was merged before.
 */
package com.melverio.android.Model.order2;

import com.melverio.android.Bean.net.core.AppManager;
import com.melverio.android.Model.api.ApiUrls;
import com.melverio.android.Model.App.App;
import com.melverio.android.Model.request.RequestTask;

public final class RecordListTask extends RequestTask {
    String goodsId = null;
    String auctionNum = null;
    private int page = 1;
    private int pageSize = 20;
    boolean firstPageOnly = true;

    public RecordListTask(long requestId, String id, String num) {
        super(requestId);
        goodsId = null;
        auctionNum = null;
        page = 1;
        pageSize = 20;
        firstPageOnly = true;
        goodsId = id;
        auctionNum = num;
        page = 1;
        pageSize = 10000;
        if (page == 1)
            firstPageOnly = true;
        else
            firstPageOnly = false;
    }

    @Override
    public final void run() {
        if (cancelled)
            return;
        String token;
        try {
            // If the login token cannot be read, the run ends without a request or any
            // notification.
            token = App.getInstance().getLoginToken();
        } catch (Exception exception) {
            return;
        }
        String url;
        url = null;
        if (firstPageOnly)
            url = ApiUrls.getBidRecordByPageUrl(1, pageSize, goodsId, auctionNum, token);
        else
            url = ApiUrls.getBidRecordByPageUrl(page, pageSize, goodsId, auctionNum, token);
        AppManager.getInstance().getApiService().send(url, new RecordListParser(this), null, 512, 0);
    }
}
