package com.melverio.android.Model.api2;

import com.melverio.android.Bean.auction.AuctionDetail;
import com.melverio.android.Bean.auction.AuctionDetailListBean;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.event.EventType;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.request.IntervalChecker;
import com.melverio.android.Model.request.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shared manager for goods details. Fetched details are cached in goodsCache.details, keyed by
 * goods id.
 */
public final class GoodsDetailManager extends CachedRequester {

    private static GoodsDetailManager instance;
    public GoodsCache goodsCache = new GoodsCache(this);
    private HashMap refreshCheckers = new HashMap();

    public static GoodsDetailManager getInstance() {
        if( instance == null ) {
            instance = new GoodsDetailManager();
        }
        return instance;
    }

    /**
     * 请求拍品详情
     * @param ids : ids
     */
    private void requestGoodsDetail(String ids) {
        // ids is either a single id like "5" or a range like "3-9".
        refresh(Endpoint.goodsDetail, new IdsParams(this,ids), null, new GoodsDetailHandler(this));
    }

    /**
     * 请求拍品详情
     * @param id : id
     */
    public final void requestGoodsDetailById(int id) {
        requestGoodsDetail("" + id);
    }

    /**
     * 请求拍品详情
     * @param startId : 起始id
     * @param endId : 终止id
     */
    public final void requestGoodsDetailRange(int startId, int endId) {
        requestGoodsDetail(startId + "-" + endId);
    }

    /**
     * 请求竞拍者列表
     * @param markId : id
     * @param auctionNum : 竞拍号
     * @param pageNum : 页码
     * @param callback : 回调
     */
    public final void requestBidUsers(int markId, int auctionNum, int pageNum, ResultCallback callback) {
        // BidParams requests 20 bidders per page. NoOpHandler leaves handling of the result to the
        // callback.
        request(Endpoint.getBidUser, new BidParams(this, markId, auctionNum, pageNum), callback, new NoOpHandler(this));
    }

    /**
     * 载入商品详情
     * @param bean : 商品详情
     */
    public final void applyGoodsDetail(AuctionDetailListBean bean) {
        // Each detail is stored under "goodsId-auctionNum" and also under plain goodsId. When
        // several details share a goods id, the plain key keeps the last one.
        for( AuctionDetail detail : (ArrayList<AuctionDetail>) bean.getDetails() ) {
            String periodKey = detail.goodsId + "-" + detail.auctionNum;
            String idKey = "" + detail.goodsId;
            this.goodsCache.details.put(periodKey, detail);
            this.goodsCache.details.put(idKey, detail);
        }
        // One event is posted after all details are stored, not one per detail.
        EventBus.getInstance().postEvent(EventType.goodsDetailChange, null);
    }

    /**
     * Builds a comma-separated id list. Goods in both lists are sent twice, and when there are no
     * ids, nothing is requested.
     */
    public final void requestGoodsDetails(ArrayList visibleGoods, ArrayList cachedGoods) {
        Endpoint goodsDetailEndpoint = Endpoint.goodsDetail;
        String idString = "";

        // Goods of the first list are requested again only after 30 seconds
        for (int i = 0; i < visibleGoods.size(); i++) {
            GoodsItem goodsItem = (GoodsItem) visibleGoods.get(i);
            String goodsId = String.valueOf(goodsItem.getGoodsId());
            
            // Each goods id gets its own IntervalChecker, created on first sight and kept in
            // refreshCheckers after that.
            IntervalChecker intervalChecker = (IntervalChecker) this.refreshCheckers.get(goodsId);
            if (intervalChecker == null) {
                intervalChecker = new IntervalChecker();
                this.refreshCheckers.put(goodsId, intervalChecker);
            }
            
            // 30000 ms is 30 seconds.
            if (intervalChecker.checkInterval(30000)) {
                idString += goodsId + ",";
            }
        }

        // Goods of the second list are always requested
        for (int i = 0; i < cachedGoods.size(); i++) {
            GoodsItem goodsItem = (GoodsItem) cachedGoods.get(i);
            String goodsId = String.valueOf(goodsItem.getGoodsId());
            idString += goodsId + ",";
        }

        // Remove trailing comma if present
        if (idString.length() > 0) {
            // For example, "12,15," becomes "12,15".
            idString = idString.substring(0, idString.length() - 1);
        }

        // Only submit if we have IDs to fetch
        if (idString.length() != 0) {
            refresh(goodsDetailEndpoint, new IdsParams(this, idString), null, new GoodsDetailHandler(this));
        }
    }
}
