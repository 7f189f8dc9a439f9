package com.melverio.android.UI.Main.Home;

/**
 * Tab标签: bid_info免费机会   free_record抢拍记录.
 * 
 */
public enum BidTab {
	/**
	 * switchTab compares these by identity. currentTab starts null, so the first switch always
	 * applies.
	 */
	bid_info, free_record
}
