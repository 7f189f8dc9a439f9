package com.melverio.android.Model.entity;

/**
 * This is a Result plus a buy state string, and failure still follows isFailed.
 */
public final class ReasonResult extends Result {
	public String buyState = null;
}
