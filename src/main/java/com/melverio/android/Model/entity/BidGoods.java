/*
 * A User extended with bid count, goods id and auction number strings.
 */
package com.melverio.android.Model.entity;

public final class BidGoods extends User {
	public  String bidNum = null;
	 String goodsId = null;
	 String auctionNum = null;

}
