package com.melverio.android.Model.entity;

public final class BattleInfo extends BaseModel {
	String type = null;
	public String winnersPrice = null;
	/**
	 * Both reuse Announcement, the type that RoundResultParser fills.
	 */
	public Announcement newSscData = null;
	public Announcement sscData = null;
}
