package com.melverio.android.UI.Goods;

import java.util.HashMap;

/**
 * Same next-page rule as FreeBidNextParams, so page 2 asks for 3, but with is_free 0.
 */
final class GoodsBidParams extends HashMap {
	final BidRecordGoodsFragment fragment;

	GoodsBidParams(final BidRecordGoodsFragment param1) {
		super();
		
		fragment = param1;
		put("pn", fragment.pageData.maxPage + 1);
		put("is_free", 0);
	}
}
