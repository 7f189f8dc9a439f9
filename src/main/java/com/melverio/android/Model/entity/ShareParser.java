package com.melverio.android.Model.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShareParser extends ShareOrderParser {

	@Override
	public final BaseModel createBean() {
		return new GoodsDetail();
	}

	@Override
	public final BaseModel parseFields(JSONObject json, BaseModel base) {
		if (json != null && base != null) {
			GoodsDetail entry = (GoodsDetail) base;
			// ShareOrderParser fills shareOrderId, title and pic first, and this subclass only adds
			// fields.
			super.parseFields(json, entry);
			entry.shareTime = json.optString("share_tm");
			//desc
			entry.content = json.optString("content");
			//详情图片
			JSONArray picsArray = json.optJSONArray("share_pics");
			// sharePics is always a list, even when share_pics is absent; empty and "null" entries are
			// skipped.
			List<String> picLists = new ArrayList<String>();;
		    for(int i=0; picsArray != null && i< picsArray.length(); i++){
		    	String url = picsArray.optString(i);
				if(!TextUtils.isEmpty(url) && !"null".equalsIgnoreCase(url)){
					picLists.add(url);
				}
		    }
		    entry.sharePics = picLists;

			BidGoodsParser sellerParser = new BidGoodsParser();
			// The seller is parsed from the same object, so its uid, nickname and pic sit beside
			// the share keys.
			entry.seller = (BidGoods) sellerParser.parse(json);
		}
		return base;
	}

}
