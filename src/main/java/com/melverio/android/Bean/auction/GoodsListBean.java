/*
 * Parses a goods list reply: the "goods_list" array becomes GoodsItem entries, the same element
 * type CateGoodsBean builds from its own key.
 */
package com.melverio.android.Bean.auction;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsListBean extends ApiResponse implements ResponseParser {
	private ArrayList goods;
	@Override
	public final void parseResponse(String response) {
		super.parseResponse(response);
		JSONObject json = parseJsonObjectOrEmpty(response);
		
		JSONArray array = json.optJSONArray("goods_list");
		this.goods = parseList(array, GoodsItem.class);
	}
	public final ArrayList getGoods() {
		return goods;
	}
}
