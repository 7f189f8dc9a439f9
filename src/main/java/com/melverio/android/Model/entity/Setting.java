package com.melverio.android.Model.entity;

/**
 * Only value is public, while key, type and desc are package-private.
 */
public final class Setting extends BaseModel {
	String key = null;
	public String value = null;
	String type = null;
	String desc = null;
}
