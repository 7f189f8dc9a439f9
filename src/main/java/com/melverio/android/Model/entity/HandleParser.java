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
			Handle obj = (Handle)base;
			super.parseFields(json, obj);

			obj.credit = json.optString("credit");
			obj.cmd =  json.optString("cmd");
			obj.url = json.optString("url");
			// A missing is_send key yields false here, overriding the field's default of true.
			obj.isSend= json.optBoolean("is_send");
		    
		    String icon = json.optString("icon");
		    // An empty icon or the text "null" is stored as an empty string.
		    if(TextUtils.isEmpty(icon) || "null".equalsIgnoreCase(icon)){
		    	obj.icon = "" ;
		    }else{
		    	obj.icon = icon;
		    }
		    
		 }
		return base;
	}

	

}
