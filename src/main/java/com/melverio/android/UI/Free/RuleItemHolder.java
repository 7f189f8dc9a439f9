/*
 * Row view cache for FreeRuleAdapter's title and content text views.
 */
package com.melverio.android.UI.Free;

import android.widget.TextView;

// 规则列表的item
final class RuleItemHolder {
	public TextView title;
	public TextView subtitle;
}
