package com.melverio.android.Model.entity;

import java.util.List;

/**
 * These are raw lists, and their element type is not fixed by the class.
 */
public final class DetailResult extends Result {
	public String title = null;
	List items = null;
	List extras = null;

	public String getTitle() {
		return title;
	}
}
