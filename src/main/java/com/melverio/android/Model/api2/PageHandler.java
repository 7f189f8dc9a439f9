/*
 * Stores pages of category goods per category slot. The goods come from the reply's CateGoodsBean
 * and the paging info from the raw JSON in result.extra, and both are appended to the
 * AuctionRecord kept under this handler's index in categories.records.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Bean.auction.CateGoodsBean;
import com.melverio.android.Model.entity.AuctionRecord;
import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.entity.PageInfoParser;
import com.melverio.android.Model.request.ApiResult;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class PageHandler implements ResponseHandler {

    final GoodsDetailManager manager;
    /**
     * Slot key chosen by whoever creates the handler; pages with the same index build up in one
     * record.
     */
    final int index;

    public PageHandler( GoodsDetailManager manager, int index ) {
        this.manager = manager;
        this.index = index;
    }

    @Override
    public final void onResult(ApiResult result) {
        String extra = result.extra;
        try {
            JSONObject json = new JSONObject(extra);
            ArrayList cateGoods = ((CateGoodsBean) result.bean).getCateGoods();
            CountInfo pageInfo = (CountInfo) new PageInfoParser().parse(json.optJSONObject("pageInfo"));
            CategoryRecords categories = this.manager.goodsCache.categories;
            int index = this.index;
            AuctionRecord record = (AuctionRecord) categories.records.get(index);
            // The first page for an index finds no record, so a new one is stored before the page
            // is added.
            if( record == null ) {
                record = new AuctionRecord();
                categories.records.put(index, record);
            }
            record.addPage(cateGoods, pageInfo);
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }
}
