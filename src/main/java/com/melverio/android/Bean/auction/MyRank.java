/*
 * A plain holder for the user's own rank, which RankBean.parseResponse fills from "my_rank" and
 * links back to that RankBean as owner.
 */
package com.melverio.android.Bean.auction;

import java.util.Calendar;

public final class MyRank{
	public String uid;
	public String nickname;
	public String pic;
	public String money;
	public Calendar lastBidTime;
	public int gainMoneyNum;
	public String buyGainNum;
	public int freeRank;
	// 关联外部类
	final RankBean owner;
	public MyRank(RankBean owner) {
		this.owner = owner;
	}
}
