/*
 * Request parameters for the first page of free bid records, with pn fixed at 1 and is_free at 1.
 */
package com.melverio.android.UI.Goods;

import java.util.HashMap;

final class FreeBidParams extends HashMap {
	final BidRecordFreeFragment fragment;

	FreeBidParams(final BidRecordFreeFragment fragment) {
		super();
		
		this.fragment = fragment;
		put("pn", 1);
		put("is_free", 1);
	}
}
