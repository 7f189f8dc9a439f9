/*
 * Stores a parsed page of bid records in the page model's goodsListMap under the key that
 * GoodsManager.getGoodsList reads.
 */
package com.melverio.android.Model.category;

import com.melverio.android.Bean.dispatch.ModelTask;
import com.melverio.android.Bean.init.ModelProvider;
import com.melverio.android.Model.request.RequestTask;
import com.melverio.android.Model.entity.AuctionRecord;
import com.melverio.android.Model.entity.CountInfo;

import java.util.List;

/**
 * 将模型更新转入模型变更线程
 */
final class BidRecordUpdateTask extends ModelTask {

	final BidRecordHandler handler;
	final List recordList;
	final CountInfo pageInfo;
	BidRecordUpdateTask(final BidRecordHandler handler,
			final List  recordList, final CountInfo pageInfo) {
		this.handler = handler;
		this.recordList = recordList;
		this.pageInfo = pageInfo;
	}

	@Override
	public final void execute() {
		GoodsManager model = (GoodsManager) ModelProvider
                .getPageModel();

		// This is the same key that GoodsManager.getGoodsList and loadBidRecords build, so readers
		// find the stored records.
		String key = handler.owner.goodsItem.buildKey(handler.owner.keyword);
		long requestId = RequestTask.nextId;
		boolean first = handler.owner.firstPage;

        // A failed parse leaves either value null, and then the stored records stay untouched.
        if (recordList != null && pageInfo != null) {
            AuctionRecord record = (AuctionRecord) model.goodsListMap
                    .get(key);

            if (record == null) {
                record = new AuctionRecord();
                model.goodsListMap.put(key,
                        record);
            }

            // A first-page response clears earlier pages before adding, so a reload replaces the
            // list instead of appending to it.
            if (first) {
                record.reset();
            }

            record.addPage(recordList, pageInfo);
        }
	}

}
