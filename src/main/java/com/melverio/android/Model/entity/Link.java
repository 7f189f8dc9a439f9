package com.melverio.android.Model.entity;

/**
 * Only uid is package-private, while msg and type are public.
 */
public final class Link extends BaseModel {
	String uid;
	public String msg;
	public String type;
}
