/*
 * Reads a Handle from JSON after the base JsonParser pass, so that the icon is never null
 * afterwards.
 */
package com.melverio.android.Model.entity;

import android.text.TextUtils;

import org.json.JSONObject;

public final class HandleParser extends JsonParser {

	@Override
	public final BaseModel createBean() {
		return new Handle();
	}

	@Override
	public final BaseModel parseFields(JSONObject json, BaseModel base) {
		 if (json != null && base != null) {
			Handle entry = (Handle)base;
			super.parseFields(json, entry);

			entry.credit = json.optString("credit");
			entry.cmd =  json.optString("cmd");
			entry.url = json.optString("url");
			// optBoolean yields false when is_send is missing, overriding the field's default of
			// true.
			entry.isSend= json.optBoolean("is_send");
		    
		    String icon = json.optString("icon");
		    // An empty icon or the text "null" in any letter case becomes an empty string.
		    if(TextUtils.isEmpty(icon) || "null".equalsIgnoreCase(icon)){
		    	entry.icon = "" ;
		    }else{
		    	entry.icon = icon;
		    }
		    
		 }
		return base;
	}

	

}
