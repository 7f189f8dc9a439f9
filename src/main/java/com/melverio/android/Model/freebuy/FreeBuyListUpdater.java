/*
 * Model task posted by FreeBuyListCallback that merges one parsed page into the
 * FreeBuyLoadDispatcher's freeBuyModel, creating that record on first use.
 */
package com.melverio.android.Model.freebuy;

import com.melverio.android.Bean.dispatch.ModelTask;
import com.melverio.android.Bean.init.ModelProvider;
import com.melverio.android.Model.entity.AuctionRecord;
import com.melverio.android.Model.entity.CountInfo;

import java.util.List;

final class FreeBuyListUpdater extends ModelTask {
	final FreeBuyListCallback parent;
	final List goodsList;
	final CountInfo pageInfo;

	FreeBuyListUpdater(FreeBuyListCallback parent, List goodsList, CountInfo pageInfo) {
		this.parent = parent;
		this.goodsList = goodsList;
		this.pageInfo = pageInfo;
	}

	@Override
	public final void execute() {
		FreeBuyLoadDispatcher dispatcher = (FreeBuyLoadDispatcher) ModelProvider.getFreeBuyModel();
		List goodsList = this.goodsList;
		CountInfo pageInfo = this.pageInfo;
		boolean firstPage = this.parent.loader.firstPage;
		// The model changes only when both the list and the page info parsed; otherwise it keeps
		// its earlier pages.
		if (goodsList != null && pageInfo != null) {
			if (dispatcher.freeBuyModel == null) {
				dispatcher.freeBuyModel = new AuctionRecord();
			}
			// On the loader's first page the record is reset, so a fresh load replaces the old
			// items instead of appending to them.
			if (firstPage) {
				dispatcher.freeBuyModel.reset();
			}
			dispatcher.freeBuyModel.addPage(goodsList, pageInfo);
		}
	}
}
