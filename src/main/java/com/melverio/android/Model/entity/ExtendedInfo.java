package com.melverio.android.Model.entity;

/**
 * This is the base of EmptyModel; isFree and rankDate have no initializer, so like the others
 * they start null.
 */
public class ExtendedInfo extends BaseModel {

	public String isFree;
	public String rankDate;
	public ProductInfo detail = null;
	String result = null;
	String soStatus = null;
	String verifyDesc = null;
	String pid = null;
	String winnersUid = null;
	String logisticsId = null;
	String shareOrderId = null;
	public String bidNum = null;
	public String cjStatus = null;
	public String statusDesc = null;
	String lastTime = null;
	public String orderNo = null;
	public String exchangeAddCredit = null;
	String exchangeAddScore = null;
	String bidId = null;
	BidList prize = null;
	String goodsId = null;
	String auctionNum = null;
	String pic = null;
	public String auctionMaxNum = null;
}
