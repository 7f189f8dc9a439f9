/*
 * Query-parameter map for the paged list that copies "pn" from the caller's map and fixes "rn" at
 * 20 items per page.
 */
package com.melverio.android.Model.freebuy;

import java.util.HashMap;

final class FreeBuyListParams extends HashMap {
	final FreeBuyManager owner;
	final HashMap params;

	FreeBuyListParams(FreeBuyManager owner, HashMap params) {
		this.owner = owner;
		this.params = params;
		this.put("pn", params.get("pn"));
		this.put("rn", 20);
	}
}
