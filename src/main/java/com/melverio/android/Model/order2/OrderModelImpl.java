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
 * Keeps records, counts and pending loads keyed by Period.join of goods id and filter.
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
    public final long placeBids(String s, String s1, List list) {
        // Calling run() rather than start() executes the task on this thread before the method
        // returns.
        BidTask bidtask = new BidTask(++RequestTask.nextId, s, s1, list);
        (new Thread(bidtask)).run();
        return RequestTask.nextId;
    }

    @Override
    public final long loadRecords(String s, String s1) {
        String s2 = Period.join(s, s1);
        // An earlier pending load for the same key is marked cancelled and replaced.
        RequestTask delayedtask = (RequestTask) pendingTasks.get(s2);
        if (delayedtask != null)
            delayedtask.cancelled = true;
        RecordListTask recordlisttask = new RecordListTask(
                ++RequestTask.nextId, s, s1);
        pendingTasks.put(s2, recordlisttask);
        (new Thread(recordlisttask)).run();
        return RequestTask.nextId;
    }

    @Override
    public final long addToCart(GoodsItem goodsitem) {
        // Returns 0 when there is no goods item or when the selection splits into no values, e.g.
        // ",".
        if (goodsitem == null) {
            return 0;
        } else {
            Log.d("selectedNumStr","------------->"+ GoodsOrderActivity.selectedNumStr);
            String s = GoodsOrderActivity.selectedNumStr;
            String as[] = s.split(",");
            List list = new ArrayList();
            for (int i = 0; i < as.length; i++) {
                list.add(as[i]);
            }

            if (list.isEmpty())
                return 0;
            CartAddTask carttask = new CartAddTask(++RequestTask.nextId,
                    goodsitem, list);
            (new Thread(carttask)).run();
            return RequestTask.nextId;
        }
    }

    @Override
    public final boolean isSelected(Period period) {
        if (period == null)
            return false;
        // Periods without an entry count as not selected.
        Boolean boolean1 = (Boolean) selectionMap.get(period.getKey());
        if (boolean1 == null)
            return false;
        return boolean1.booleanValue();
    }

    @Override
    public final int getBidCount(String s, String s1) {
        // Stays zero until a record load has counted this key.
        BidStats bidstats = (BidStats) statsByKey.get(Period.join(s, s1));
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
