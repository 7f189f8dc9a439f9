/*
 * Model task that folds one parsed page of bid records into OrderModelImpl and refreshes the
 * derived count. It finds or creates the AuctionRecord for the goods-id and auction-number key,
 * resets it on a first-page load and appends the page. It then recomputes that key's BidStats only
 * when the record's version differs from the one last counted, and posts a BidCountNotifier after
 * each recount.
 */
package com.melverio.android.Model.order2;

import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.dispatch.ModelTask;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Bean.init.ModelProvider;
import com.melverio.android.Model.entity.Account;
import com.melverio.android.Model.entity.AuctionRecord;
import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.entity.Period;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

final class RecordMerger extends ModelTask {
    final RecordListParser owner;
    final List records;
    final CountInfo pageInfo;

    RecordMerger(RecordListParser parser, List recordList, CountInfo info) {
        super();
        owner = parser;
        records = recordList;
        pageInfo = info;
    }

    @Override
    public final void execute() {
        OrderModelImpl model = (OrderModelImpl)ModelProvider.getOrderModel();
        String goodsId = owner.owner.goodsId;
        String auctionNum = owner.owner.auctionNum;
        List list = records;
        boolean firstPage = owner.owner.firstPageOnly;
        // A failed parse gives a null list or null page info; the page is then dropped, and the
        // stored record and count stay as they were.
        if (list == null || pageInfo == null)
            return;
        String key = Period.join(goodsId, auctionNum);
        AuctionRecord auctionrecord = (AuctionRecord)model.recordsByKey.get(key);
        if (auctionrecord == null) {
            auctionrecord = new AuctionRecord();
            model.recordsByKey.put(key, auctionrecord);
        }
        if (firstPage)
            auctionrecord.reset();
        auctionrecord.addPage(list, pageInfo);

        if (auctionrecord == null || key == null)
            return;
        BidStats bidstats = (BidStats)model.statsByKey.get(key);
        if (bidstats == null) {
            // A new BidStats starts at version 0 but is counted regardless of the record's
            // version, since this branch skips the comparison.
            bidstats = new BidStats(model);
            model.statsByKey.put(key, bidstats);
        } else if (bidstats.version == auctionrecord.version) {
            // nothing changed since the last count
            return;
        }
        // Counts distinct comma-separated values of each account's prices field, e.g. "a,b" and
        // "b,c" give 3.
        Set set = new HashSet();
        List items = auctionrecord.getItems();
        for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
            String prices[] = ((Account) iterator.next()).prices.split(",");
            for (int k = 0; k < prices.length; k++) {
                set.add(prices[k]);
            }
        }
        // Storing the record version lets the next merge skip recounting when reset and addPage
        // left the version unchanged.
        bidstats.version = auctionrecord.version;
        bidstats.prices = set;
        bidstats.count = set.size();
        EventBus.getInstance().post(ObserverKey.OBSERVER_USER, new BidCountNotifier(model, key, bidstats.count));
    }
}
