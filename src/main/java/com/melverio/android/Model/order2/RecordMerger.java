package com.melverio.android.Model.order2;

import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.dispatch.ModelTask;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Bean.init.ModelProvider;
import com.melverio.android.Model.entity.Account;
import com.melverio.android.Model.entity.AuctionRecord;
import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.entity.Period;
import com.melverio.android.Model.request.RequestTask;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Merges a loaded page into the AuctionRecord for its key, then recounts distinct values for that
 * key.
 */
final class RecordMerger extends ModelTask {
    final RecordListParser owner;
    final List records;
    final CountInfo pageInfo;

    RecordMerger(RecordListParser recordlistparser, List list, CountInfo countinfo) {
        super();
        owner = recordlistparser;
        records = list;
        pageInfo = countinfo;
    }

    @Override
    public final void execute() {
        OrderModelImpl ordermodelimpl = (OrderModelImpl)ModelProvider.getOrderModel();
        String s = owner.owner.goodsId;
        String s1 = owner.owner.filter;
        List list = records;
        long l = RequestTask.nextId;
        boolean flag = owner.owner.firstPageOnly;
        // Nothing is merged when parsing failed.
        if (list == null || pageInfo == null)
            return;
        String s2 = Period.join(s, s1);
        AuctionRecord auctionrecord = (AuctionRecord)ordermodelimpl.recordsByKey.get(s2);
        if (auctionrecord == null) {
            auctionrecord = new AuctionRecord();
            ordermodelimpl.recordsByKey.put(s2, auctionrecord);
        }
        // A first-page load replaces earlier pages instead of appending to them.
        if (flag)
            auctionrecord.reset();
        auctionrecord.addPage(list, pageInfo);

        if (auctionrecord == null || s2 == null)
            return;
        // The count is rebuilt only when the record's version differs from the one last counted; a
        // newly created BidStats is always counted.
        BidStats bidstats = (BidStats)ordermodelimpl.statsByKey.get(s2);
        if (bidstats == null) {
            bidstats = new BidStats(ordermodelimpl);
            ordermodelimpl.statsByKey.put(s2, bidstats);
        } else if (bidstats.version == auctionrecord.version) {
            // nothing changed since the last count
            return;
        }
        // Counts distinct comma-separated values of each account's prices field, e.g. "a,b" and
        // "b,c" give 3.
        Set set = new HashSet();
        List list2 = auctionrecord.getItems();
        for (Iterator iterator = list2.iterator(); iterator.hasNext(); ) {
            String sd[] = ((Account) iterator.next()).prices.split(",");
            for (int k = 0; k < sd.length; k++) {
                set.add(sd[k]);
            }
        }
        bidstats.version = auctionrecord.version;
        bidstats.goodsIds = set;
        int i = set.size();
        bidstats.count = i;
        int j = bidstats.count;
        EventBus eventbus = EventBus.getInstance();
        // Observers receive the joined key and the new count.
        eventbus.post(ObserverKey.OBSERVER_USER, new BidCountNotifier(ordermodelimpl, s2, j));
    }
}
