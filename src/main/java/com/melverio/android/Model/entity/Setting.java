package com.melverio.android.Model.entity;

/**
 * Only pic is public, while title, cmd and content are package-private.
 */
public final class Setting extends BaseModel {
	String title = null;
	public String pic = null;
	String cmd = null;
	String content = null;
}
