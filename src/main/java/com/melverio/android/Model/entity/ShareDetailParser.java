/*
 * Builds an AuctionDetail by running three parsers over the same JSON object to get product, share
 * and prize data.
 */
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
			AuctionDetail entry = (AuctionDetail) base;
			super.parseFields(json, entry);
			//商品
			AuctionDetailParser productParser = new AuctionDetailParser();
			// Each sub-parser gets the whole json rather than a nested object, so all three read
			// keys at the same level.
			entry.product = (ProductInfo) productParser.parse(json);
			//share
			ShareParser shareParser = new ShareParser();
			entry.share = (GoodsDetail) shareParser.parse(json);
			//prize log
			PrizeDetailParser prizeParser = new PrizeDetailParser();
			entry.prize = (BidList) prizeParser.parse(json);	
		}
		return base;
	}

}
