/*
 * Identifies an auction period by goods id and auction number, and formats its key and title.
 */
package com.melverio.android.Model.entity;

public class Period extends BaseModel {

	public String goodsId = null;
	public String auctionNum = null;
	public String goodsName = null;
	public String marketPrice = null;
	String pic = null;
	String url = null;

	public static String join(String goodsId, String auctionNum) {
		// Example: goods 12 and auction 7 give "12-7"; a null part appears as the text null.
		return goodsId + "-" + auctionNum;
	}

	public final String getKey() {
		return join(goodsId, auctionNum);
	}

	public final String getTitle() {
		String title = "第" + auctionNum + "期" + "：" + goodsName;
		return title;
	}

	public String getPic(){
		return pic;
	}

}
