package com.melverio.android.Model.entity;

import org.json.JSONObject;

public class BidGoodsParser extends UserParser {

	@Override
	public final BaseModel createBean() {
		return new BidGoods();
	}

	@Override
	public final BaseModel parseFields(JSONObject json, BaseModel base) {
		if (json != null && base != null) {
			BidGoods obj = (BidGoods)base;
			// UserParser fills uid, nickname, province, city and pic before the bid fields.
			super.parseFields(json, obj);
			
		    obj.bidNum = json.optString("bid_num");
		    obj.goodsId = json.optString("goods_id");
		    obj.auctionNum = json.optString("auction_num");
		    
		}
		return base;
	}

}
