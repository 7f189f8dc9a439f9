package com.melverio.android.Model.entity;

/**
 * This is the base of EmptyModel; subtitle and rankText have no initializer, so like the others
 * they start null.
 */
public class ExtendedInfo extends BaseModel {

	public String subtitle;
	public String rankText;
	public ProductInfo detail = null;
	String title = null;
	String cover = null;
	String summary = null;
	String startTime = null;
	String endTime = null;
	String status = null;
	String remark = null;
	public String price = null;
	public String coverUrl = null;
	public String category = null;
	String tag = null;
	public String author = null;
	public String source = null;
	String content = null;
	String link = null;
	BidList prize = null;
	String tipText = null;
	String hint = null;
	String notice = null;
	public String badge = null;
}
