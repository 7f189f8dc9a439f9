package com.melverio.android.UI.Free;

import android.widget.TextView;

// 次数变动记录列表的item
final class ExchangeRecordHolder {
	/**
	 * Cached views for one record row, kept in the row's tag.
	 */
	public TextView timeView;
	public TextView countView;
	public TextView descView;
}
