/*
 * Session task for the free-buy record list that parses the "free_num_ls" array into
 * GoldChangeParser items and the "page_info" object, then merges them into the manager's
 * freeBuyModel. firstPage is fixed at construction from the request's pn, so one task always
 * either replaces the pages or appends to them.
 */
package com.melverio.android.Model.freebuy;

import com.melverio.android.Bean.request.SessionRequestTask;
import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.entity.GoldChangeParser;
import com.melverio.android.Model.entity.ListParser;
import com.melverio.android.Model.entity.PageInfoParser;
import com.melverio.android.Model.request.DebugLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class FreeNumLoader extends SessionRequestTask {
	final FreeBuyManager owner;
	final boolean firstPage;

	FreeNumLoader(FreeBuyManager owner, String freeBuyUrl, boolean firstPage) {
		super(freeBuyUrl, null);
		this.owner = owner;
		this.firstPage = firstPage;
	}

	@Override
	protected final void parseResponse(String response) throws Exception {
		try {
			DebugLog.log(response);
			JSONObject json = new JSONObject(response);
			// Both lookups use opt methods, which return null for an absent key instead of
			// throwing.
			List records = (new ListParser(GoldChangeParser.class)).parse(json.optJSONArray("free_num_ls"));
			CountInfo pageInfo = (CountInfo)(new PageInfoParser()).parse(json.optJSONObject("page_info"));
			// The first page replaces earlier pages; later pages are appended.
			if (this.firstPage) this.owner.freeBuyModel.reset();
			this.owner.freeBuyModel.addPage(records, pageInfo);
		} catch (JSONException e) {
			// Parsing finishes before the reset, so a JSON error in the body leaves the existing
			// pages in place.
			e.printStackTrace();
			throw new Exception("获取数据失败");
		}
	}
}
