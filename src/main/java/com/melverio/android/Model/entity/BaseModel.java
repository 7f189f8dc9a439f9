/*
 * Root of every model here; isValid accepts any instance unless a subclass overrides it.
 */
package com.melverio.android.Model.entity;

public class BaseModel {
	public boolean isValid() {
		return true;
	}
}
