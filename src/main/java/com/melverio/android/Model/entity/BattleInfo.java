package com.melverio.android.Model.entity;

public final class BattleInfo extends BaseModel {
	String matchId = null;
	public String matchName = null;
	/**
	 * Both sides reuse Announcement, the type that RoundResultParser fills.
	 */
	public Announcement home = null;
	public Announcement away = null;
}
