package com.melverio.android.Model.order2;

import com.melverio.android.Bean.net.core.AppManager;
import com.melverio.android.Model.api.ApiUrls;
import com.melverio.android.Model.App.App;
import com.melverio.android.Model.request.RequestTask;

public final class RecordListTask extends RequestTask {
    String goodsId = null;
    String filter = null;
    private int page = 1;
    private int pageSize = 20;
    boolean firstPageOnly = true;

    /**
     * Whatever is passed, the task always ends with page 1 and pageSize 10000, so firstPageOnly is
     * true and one request asks for up to 10000 records.
     */
    public RecordListTask(long l, String s, String s1) {
        super(l);
        goodsId = null;
        filter = null;
        page = 1;
        pageSize = 20;
        firstPageOnly = true;
        goodsId = s;
        filter = s1;
        page = 1;
        pageSize = 10000;
        if (page == 1)
            firstPageOnly = true;
        else
            firstPageOnly = false;
    }

    @Override
    public final void run() {
        boolean flag = cancelled;
        if (flag)
            return;
        String s;
        try {
            // Without a token the task does nothing and nothing is posted.
            s = App.getInstance().getLoginToken();
        } catch (Exception exception) {
            return;
        }
        String s1;
        s1 = null;
        if (firstPageOnly)
            s1 = ApiUrls.getBidRecordByPageUrl(1, pageSize, goodsId, filter, s);
        else
            s1 = ApiUrls.getBidRecordByPageUrl(page, pageSize, goodsId, filter, s);
        AppManager appmanager;
        appmanager = AppManager.getInstance();
        appmanager.getApiService().send(s1, new RecordListParser(this), null, 512, 0);
    }
}
