/*
 * Parses the application settings reply, including company text, phone and note, app name,
 * feedback guide, and raw JSON arrays and objects for guides, rules and version data. Fields are
 * read only when the base response reports success. The parsed object is shared through a static
 * instance that callers install with setInstance.
 */
package com.melverio.android.Bean.auction;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppConfig extends ApiResponse implements ResponseParser{
	private String companyName;
	private String companyDesc;
	private String companyPhone;
	private String companyPhoneNote;
	private JSONArray qqList;
	private JSONArray shareRule;
	private String companyUrl;
	private String appName;
	private String feedbackGuide;
	private JSONArray newGuide;
	private JSONArray payRule;
	private JSONObject newestAppVersion;
	
	public final String getCompanyPhoneNote() {
		return companyPhoneNote;
	}
	
	public static void setInstance(AppConfig ins) {
		instance = ins;
	}
	
	/**
	 * Returns null until setInstance has been called; nothing here creates an instance.
	 */
	public static AppConfig getInstance() {
		return instance;
	}
	
	@Override
	public final void parseResponse(String response) {
		super.parseResponse(response);
		JSONObject json = parseJsonObject(response);
		// On a failed reply no field is touched, so a reused object keeps its earlier values.
		if(isSuccess()) {

			// optJSONObject returns null when the key is missing or not an object, so the chained
			// optString then throws. Each key has its own try, so a missing key leaves only its
			// own field unchanged and does not stop the keys after it.
			try {
				this.companyName = json.optJSONObject("company_name").optString("content");
			} catch (Exception e) {}
			try {

				this.companyDesc = json.optJSONObject("company_desc").optString("content");
			} catch (Exception e) {}
			try {

				this.companyPhone = json.optJSONObject("company_phone").optString("content");
			} catch (Exception e) {}
			try {
				// The note comes from the same "company_phone" object as the phone number, under
				// "note" instead of "content".
				this.companyPhoneNote = json.optJSONObject("company_phone").optString("note");
			} catch (Exception e) {}
			try {

				this.companyUrl = json.optJSONObject("company_url").optString("content");
			} catch (Exception e) {}
			try {
				this.appName = json.optJSONObject("app_name").optString("content");
			} catch (Exception e) {}
			try {
				this.qqList = json.optJSONArray("qq_list");
			} catch (Exception e) {}
			try {
				this.shareRule = json.optJSONArray("share_rule");
			} catch (Exception e) {}
			try {
				this.feedbackGuide = json.optJSONObject("feedback_guide").optString("content");
			} catch (Exception e) {}
			try {
				this.payRule = json.optJSONArray("pay_rule");
			} catch (Exception e) {}
			try {
				this.newGuide = json.optJSONArray("new_guide");
			} catch (Exception e) {}
			try {
				newestAppVersion = json.optJSONObject("newest_app_version");
			} catch (Exception e) {}



		}
	}
	
	private static AppConfig instance;
	public final String getCompanyName() {
		return companyName;
	}
	public final String getCompanyDesc() {
		return companyDesc;
	}
	public final String getCompanyPhone() {
		return companyPhone;
	}
	public final String getCompanyUrl() {
		return companyUrl;
	}
	public final String getAppName() {
		return appName;
	}
	
	public final JSONArray getQqList() {
		return qqList;
	}

	public final String getFeedbackGuide() {
		return feedbackGuide;
	}

	public final JSONArray getNewGuide() {
		return newGuide;
	}
}
