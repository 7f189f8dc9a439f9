/*
 * Groups a top map, the user's rank, rank history and three raw lists.
 */
package com.melverio.android.Model.entity;

import java.util.List;

public final class RankPage extends BaseModel {
	TopMapInfo topMap = null;
	
	public UserRank myRank = null;
	
	List rankList = null;
	RankHistory rankHistory = null;
	 
	List guessRules = null;
	
	List rewardConfigs=null;
	 
}
