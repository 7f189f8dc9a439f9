/*
 * A Result that also carries a credit string and two raw lists.
 */
package com.melverio.android.Model.entity;

import java.util.List;

public final class DetailResult extends Result {
	public String credit = null;
	List errorList1 = null;
	List errorList2 = null;

	public String getCredit() {
		return credit;
	}
}
