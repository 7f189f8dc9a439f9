/*
 * Request parameters for the next page of non-free bid records: pn is pageData.maxPage plus one
 * (maxPage 3 gives 4), and is_free is 0.
 */
package com.melverio.android.UI.Goods;

import java.util.HashMap;

final class GoodsBidParams extends HashMap {
	final BidRecordGoodsFragment fragment;

	GoodsBidParams(final BidRecordGoodsFragment fragment) {
		super();
		
		this.fragment = fragment;
		put("pn", fragment.pageData.maxPage + 1);
		put("is_free", 0);
	}
}
