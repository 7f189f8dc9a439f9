package com.melverio.android.UI.Common;

import android.widget.TextView;

/**
 * 纯文本列表项视图持有者
 */
final class TextViewHolder {
	/** 文本视图 */
	public TextView textView;
}
