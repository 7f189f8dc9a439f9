package com.melverio.android.Model.entity;

/**
 * Success is still judged by Result.isFailed, not by url.
 */
public final class ValueResult extends Result {
	public String url = null;
}
