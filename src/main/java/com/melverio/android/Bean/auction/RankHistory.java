/*
 * A plain holder for the rank history that RankBean.parseResponse fills from "rank_history",
 * keeping that bean as owner.
 */
package com.melverio.android.Bean.auction;

import java.util.Calendar;

public final class RankHistory{
	public Calendar rankDate;
	public String joinNum;
	public String ruleId;
	public String rewardConfigId;
	final RankBean owner;
	public RankHistory(RankBean owner) {
		this.owner = owner;
	}
}
