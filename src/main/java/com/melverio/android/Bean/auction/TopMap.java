/*
 * A plain holder for the ranking period and picture that RankBean.parseResponse fills from
 * "top_map", keeping that bean as owner.
 */
package com.melverio.android.Bean.auction;

import java.util.Calendar;

public final class TopMap {
	public Calendar beginTime;
	public Calendar endTime;
	public String pic;
	final RankBean owner;
	public TopMap(RankBean owner) {
		this.owner = owner;
	}
}
