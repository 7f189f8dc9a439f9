package com.melverio.android.Model.entity;

/**
 * This is a Result with one extra package-private note string.
 */
public final class NoteResult extends Result {
	String note = null;

	public String getNote() {
		return note;
	}
}
