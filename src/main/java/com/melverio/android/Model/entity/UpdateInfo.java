/*
 * Holds an app update reply: parseResponse reads seven keys from JSON text, and the getters and
 * flags answer from those strings. summary is itself JSON array text, which getSummaryItems
 * decodes on demand.
 */
package com.melverio.android.Model.entity;

import com.melverio.android.Bean.data.base.ResponseParser;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateInfo implements ResponseParser,Serializable {
	private String versionCode; // 版本号
	private String versionName;	// 版本名称
	private String forceUpdate; // 是否强制
	private String summary;		// 描述 
	private String url;			// 下载地址
	private String canUpdate;	// 是否可更新
	private String tips;		// 提示
	
	public final String getTips() {
		return tips;
	}

	@Override
	public final void parseResponse(final String response) {
		// No reply at all (a failed request) leaves every field null.
		if (response == null) return;
		// Malformed text throws in the constructor before any field is set, so every field keeps
		// its previous value.
		try {
			JSONObject jsonObject = new JSONObject(response);
			 versionCode = jsonObject.optString("ver");
			 versionName = jsonObject.optString("ver_name");
			 forceUpdate = jsonObject.optString("force");
			 summary = jsonObject.optString("summary");
			 url = jsonObject.optString("url");
			 canUpdate = jsonObject.optString("can_update");
			 tips = jsonObject.optString("tips");
		}  catch (JSONException e) {
			e.printStackTrace();
		} 
	}

	public final String getUrl() {
		return url;
	}

	public final String getVersionName() {
		return versionName;
	}
	
	public final ArrayList getSummaryItems(){
		ArrayList items = null;
		try {
			// Malformed summary text throws JSONException, and the method then returns null rather
			// than an empty list.
			JSONArray jsonItems = new JSONArray(summary);
			items = new ArrayList();
			for (int i = 0; i < jsonItems.length(); i++) {
				// Example: summary ["a","b"] yields a two-item list.
				String item = jsonItems.getString(i);
				items.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			items = null;
		}
		return items;
	}

	public final boolean isUpdatable() {
		// Only "1" counts as true, so a reply that failed to parse (or none) offers no update.
		return "1".equals(canUpdate);
	}
	
	public final boolean isForceUpdate() {
		// As with isUpdatable, only the exact text "1" forces an update; "true" or "2" do not.
		return "1".equals(forceUpdate);
	}
}
