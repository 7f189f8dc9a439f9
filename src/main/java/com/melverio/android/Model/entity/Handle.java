/*
 * Holds a handle's fields and formats its credit label.
 */
package com.melverio.android.Model.entity;

import android.text.TextUtils;

public final class Handle extends BaseModel {

	String credit = null;
	public String cmd = null;
	public String icon = null;
	String url = null;
    public boolean isSend = true;


	public final String getDisplayText() {
		// Example: credit "5" gives "+5猜豆"; credit "0", empty or null gives an empty label.
		boolean invisible = TextUtils.isEmpty(credit) || "0".equals(credit);
		String label = invisible ? "" : "+" + credit + "猜豆";
		return label;
	}
}
