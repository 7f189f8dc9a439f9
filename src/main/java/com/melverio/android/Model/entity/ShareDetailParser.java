package com.melverio.android.Model.entity;

import org.json.JSONObject;

public final class ShareDetailParser extends JsonParser {

	@Override
	public final BaseModel createBean() {
		return new AuctionDetail();
	}

	@Override
	public final BaseModel parseFields(JSONObject json, BaseModel base) {
		if (json != null && base != null) {
			AuctionDetail obj = (AuctionDetail) base;
			super.parseFields(json, obj);
			//商品
			AuctionDetailParser p1 = new AuctionDetailParser();
			// All three sub-parsers read the same top-level object, so product, share and prize
			// keys sit side by side.
			obj.product = (ProductInfo) p1.parse(json);
			//share
			ShareParser p2 = new ShareParser();
			obj.share = (GoodsDetail) p2.parse(json);
			//prize log
			PrizeDetailParser p3 = new PrizeDetailParser();
			obj.prize = (BidList) p3.parse(json);	
		}
		return base;
	}

}
