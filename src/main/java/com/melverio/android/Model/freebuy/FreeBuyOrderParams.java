/*
 * Query-parameter map for payment that copies only "order_no" from the caller's map; if that key
 * is missing, the entry holds a null value.
 */
package com.melverio.android.Model.freebuy;

import java.util.HashMap;

final class FreeBuyOrderParams extends HashMap {
	final FreeBuyManager owner;
	final HashMap params;

	FreeBuyOrderParams(FreeBuyManager owner, HashMap params) {
		this.owner = owner;
		this.params = params;
		this.put("order_no", params.get("order_no"));
	}
}
