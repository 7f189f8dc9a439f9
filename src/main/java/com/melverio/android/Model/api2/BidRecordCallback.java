/*
 * Parses a bid-list reply into a BidListBean and reads its page block. It then stores the bids in
 * the UserApi state list that matches the goods type fixed at construction. A reply marked as page
 * 1 first clears that list.
 */
package com.melverio.android.Model.api2;

import com.melverio.android.Bean.auction.BidListBean;
import com.melverio.android.Model.api.GoodsType;
import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.entity.PageInfoParser;
import com.melverio.android.Model.request.ApiResult;

final class BidRecordCallback implements ResponseHandler
{
    final UserApi owner;
    final GoodsType goodsType;

    BidRecordCallback(UserApi userapi, GoodsType goodsType)
    {
        owner = userapi;
        this.goodsType = goodsType;
    }

    @Override
    public final void onResult(ApiResult result)
    {
        String json = result.extra;
        BidListBean bean = new BidListBean();
        bean.parseResponse(json);
        PageInfoParser infoParser = new PageInfoParser();
        // Unlike the other list callbacks, this reads the snake-case key "page_info" from the
        // bean's json field rather than from a fresh JSONObject.
        CountInfo pageInfo = (CountInfo) infoParser.parse(bean.json.optJSONObject("page_info"));
        // A missing page block gives null. That counts as not first, so the bids are appended
        // without a reset.
        boolean firstPage = pageInfo != null && pageInfo.getCurrentPage() == 1;
        // Only the free and pay types store the page, a first page in place of earlier pages. Any
        // other GoodsType drops it.
        if (goodsType == GoodsType.free) {
            if (firstPage) owner.state.freeBids.reset();
            owner.state.freeBids.addPage(bean.getBids(), pageInfo);
        } else if (goodsType == GoodsType.pay) {
            if (firstPage) owner.state.payBids.reset();
            owner.state.payBids.addPage(bean.getBids(), pageInfo);
        }
    }
}
