package com.melverio.android.UI.Free;

import android.widget.TextView;

// 次数变动记录列表的item
final class ExchangeRecordHolder {
	/**
	 * Cached views for one record row. nameView shows the time, not a name.
	 */
	public TextView nameView;
	public TextView countView;
	public TextView dateView;
}
