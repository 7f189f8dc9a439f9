package com.melverio.android.Model.entity;

/**
 * Only key is package-private, while label and value are public.
 */
public final class Link extends BaseModel {
	String key;
	public String label;
	public String value;
}
