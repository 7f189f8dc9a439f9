/*
 * Parses a category's goods reply: the "cate_goods_ls" array becomes a list of GoodsItem entries,
 * each parsed through its own parseResponse.
 */
package com.melverio.android.Bean.auction;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.data.base.ResponseParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CateGoodsBean  extends ApiResponse implements ResponseParser{
	private ArrayList cateGoods;
	@Override
	public final void parseResponse(String response) {
		super.parseResponse(response);
		JSONObject json = parseJsonObjectOrEmpty(response);		
		JSONArray array = json.optJSONArray("cate_goods_ls");
		this.cateGoods = parseList(array, GoodsItem.class);
	}
	public final ArrayList getCateGoods() {
		return cateGoods;
	}
	
}
