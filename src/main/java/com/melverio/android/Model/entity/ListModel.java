package com.melverio.android.Model.entity;

import java.util.List;

/**
 * rewards is a raw list, and its element type is set by whoever fills it.
 */
public final class ListModel extends BaseModel {
	String title = null;
	String note = null;
	List rewards = null;
}
