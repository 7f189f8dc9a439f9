package com.melverio.android.Model.entity;

/**
 * This is a Result with one extra package-private credit string.
 */
public final class NoteResult extends Result {
	String credit = null;

	public String getCredit() {
		return credit;
	}
}
