/*
 * Query-parameter map that copies only "buy_id" from the caller's map; if that key is missing, the
 * entry holds a null value.
 */
package com.melverio.android.Model.freebuy;

import java.util.HashMap;

public final class FreeBuyIdParams extends HashMap {
	final FreeBuyManager owner;
	final HashMap params;

	public FreeBuyIdParams(FreeBuyManager owner, HashMap params) {
		this.owner = owner;
		this.params = params;
		this.put("buy_id", params.get("buy_id"));
	}
}
