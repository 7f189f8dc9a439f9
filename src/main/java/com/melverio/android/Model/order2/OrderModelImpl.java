/*
 * Implements the order model by starting one RequestTask per call and holding the state that the
 * resulting tasks write back: RecordMerger fills recordsByKey and statsByKey, and
 * CacheStoreNotifier sets cachedInfo. Each request method takes the next id from the shared
 * RequestTask.nextId counter and returns it. Tasks are started by calling Thread.run directly, so
 * their run bodies execute synchronously on the calling thread.
 */
package com.melverio.android.Model.order2;

import android.util.Log;

import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Model.api2.SelectionManager;
import com.melverio.android.Model.entity.Period;
import com.melverio.android.Model.entity.UserDetail;
import com.melverio.android.Model.request.RequestTask;
import com.melverio.android.UI.Goods.GoodsOrderActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps records, counts and pending loads keyed by Period.join of goods id and auction
 * number.
 */
public final class OrderModelImpl implements OrderModel {
    UserDetail cachedInfo = null;
    public SelectionManager selectionManager;
    CacheLoader loader = null;
    Map recordsByKey;
    Map statsByKey;
    private Map pendingTasks;
    public Map selectionMap;

    @Override
    public final void initialize() {
        // Loads the cached user info, then refreshes it from the network.
        loader = new CacheLoader();
        (new Thread(loader)).run();
    }

    @Override
    public final long placeBids(String goodsId, String auctionNum, List prices) {
        // The counter is pre-incremented, so the value read back on return is the id this task was
        // built with, as long as no other call changes it in between.
        BidTask bidtask = new BidTask(++RequestTask.nextId, goodsId, auctionNum, prices);
        (new Thread(bidtask)).run();
        return RequestTask.nextId;
    }

    @Override
    public final long loadRecords(String goodsId, String auctionNum) {
        String key = Period.join(goodsId, auctionNum);
        RequestTask pendingTask = (RequestTask) pendingTasks.get(key);
        // Marks the earlier task for the same key cancelled; RecordListTask checks this flag only
        // at the start of run.
        if (pendingTask != null)
            pendingTask.cancelled = true;
        RecordListTask recordlisttask = new RecordListTask(
                ++RequestTask.nextId, goodsId, auctionNum);
        pendingTasks.put(key, recordlisttask);
        (new Thread(recordlisttask)).run();
        return RequestTask.nextId;
    }

    @Override
    public final long addToCart(GoodsItem goodsItem) {
        if (goodsItem == null) {
            return 0;
        } else {
            Log.d("selectedNumStr","------------->"+ GoodsOrderActivity.selectedNumStr);
            String selected = GoodsOrderActivity.selectedNumStr;
            // selectedNumStr is split on commas, e.g. "3,7" gives ["3","7"]. An empty string gives
            // one empty element, and only a string made entirely of commas gives an empty list,
            // which returns 0.
            String parts[] = selected.split(",");
            List prices = new ArrayList();
            for (int i = 0; i < parts.length; i++) {
                prices.add(parts[i]);
            }

            if (prices.isEmpty())
                return 0;
            CartAddTask carttask = new CartAddTask(++RequestTask.nextId,
                    goodsItem, prices);
            (new Thread(carttask)).run();
            return RequestTask.nextId;
        }
    }

    @Override
    public final boolean isSelected(Period period) {
        if (period == null)
            return false;
        // Missing entries count as not selected.
        Boolean selected = (Boolean) selectionMap.get(period.getKey());
        if (selected == null)
            return false;
        return selected.booleanValue();
    }

    @Override
    public final int getBidCount(String goodsId, String auctionNum) {
        BidStats bidstats = (BidStats) statsByKey.get(Period.join(goodsId, auctionNum));
        if (bidstats == null)
            return 0;
        return bidstats.count;
    }

    public OrderModelImpl() {
        recordsByKey = new HashMap();
        statsByKey = new HashMap();
        pendingTasks = new HashMap();
        selectionManager = new SelectionManager();
        selectionMap = new HashMap();
    }
}
