/*
 * Request parameters for the next page of free bid records: pn is the fragment's pageData.maxPage
 * plus one, and is_free is 1.
 */
package com.melverio.android.UI.Goods;

import java.util.HashMap;

final class FreeBidNextParams extends HashMap {
	final BidRecordFreeFragment fragment;

	FreeBidNextParams(final BidRecordFreeFragment fragment) {
		super();
		
		this.fragment = fragment;
		put("pn", fragment.pageData.maxPage + 1);
		put("is_free", 1);
	}
}
