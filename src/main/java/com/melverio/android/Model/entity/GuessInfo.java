/*
 * A Result plus a title, an unannounced count, the user's rank and two handles.
 */
package com.melverio.android.Model.entity;

public final class GuessInfo extends Result {
	public String title = null;
	public String noAnnounceNum = null;
	
	public UserRank myRank = null;
	
	public Handle leftHandle = null;
	public Handle rightHandle = null;
	
}
