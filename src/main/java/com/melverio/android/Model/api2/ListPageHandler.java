/*
 * Appends one page of goods to the free-goods cache, taking the goods from the reply's
 * GoodsListBean and the paging info from the raw JSON text in result.extra.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Bean.auction.GoodsListBean;
import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.entity.PageInfoParser;
import com.melverio.android.Model.request.ApiResult;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds each page of the goods list to goodsCache.freeGoods.
 */
public final class ListPageHandler implements ResponseHandler {

    final GoodsDetailManager manager;

    public ListPageHandler( GoodsDetailManager goodsDetailManager ) {
        this.manager = goodsDetailManager;
    }

    @Override
    public final void onResult(ApiResult result) {
        String extra = result.extra;
        try {
            // Text that is not a JSON object throws JSONException, which is printed, and the page
            // is skipped.
            JSONObject json = new JSONObject(extra);
            ArrayList goods = ((GoodsListBean) result.bean).getGoods();
            // optJSONObject returns null when "pageInfo" is absent, so a missing key is passed to
            // the parser instead of throwing.
            CountInfo pageInfo = (CountInfo) new PageInfoParser().parse(json.optJSONObject("pageInfo"));
            this.manager.goodsCache.freeGoods.addPage(goods, pageInfo);
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }
}
