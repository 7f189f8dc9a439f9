/*
 * Turns one JSON object into a BidGoods: createBean supplies the instance and parseFields fills it
 * on top of the UserParser pass.
 */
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
			BidGoods entry = (BidGoods)base;
			// UserParser fills uid, nickname, province, city and pic before the bid fields.
			super.parseFields(json, entry);
			
		    // A missing key leaves an empty string rather than null.
		    entry.bidNum = json.optString("bid_num");
		    entry.goodsId = json.optString("goods_id");
		    entry.auctionNum = json.optString("auction_num");
		    
		}
		return base;
	}

}
