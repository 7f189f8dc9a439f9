/*
 * Holds a rank date and a join count, both as strings.
 */
package com.melverio.android.Model.entity;

public final class RankHistory extends BaseModel {
	String rankDate = null;
	String joinNum = null;
}
