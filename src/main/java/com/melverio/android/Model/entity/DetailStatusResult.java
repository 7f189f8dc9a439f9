package com.melverio.android.Model.entity;

/**
 * This is a Result plus a gain number string, and failure still follows isFailed.
 */
public final class DetailStatusResult extends Result {
	public String gainNum = null;
}
