/*
 * List adapter that shows each item as one line of text. It uses the view-holder pattern: a new
 * row is inflated once, and its TextView is kept in the row's tag for reuse.
 */
package com.melverio.android.UI.Common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverio.android.R;

import java.util.List;

/**
 * 文本列表适配器
 */
public final class StringListAdapter extends ItemListAdapter {
	/** 列表项视图ID */
	private int itemLayoutId = R.layout.simple_list_item;

	/** 列表项纯文本视图ID */
	private int textViewId = R.id.list_item_text;

	/**
	 * @param context
	 *            环境上下文
	 * @param stringList
	 *            列表数据
	 */
	public StringListAdapter(Context context, List stringList) {
		super(context, stringList);
		// The spinner item layout replaces the field's default layout for every instance.
		itemLayoutId = R.layout.simple_list_item_spinner;
		textViewId = R.id.list_item_text;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		TextViewHolder holder = null;

		if (convertView == null) {
			holder = new TextViewHolder();

			view = inflateItemView(itemLayoutId);
			holder.textView = (TextView) view.findViewById(textViewId);
			view.setTag(holder);
		} else {
			view = convertView;
			// A recycled row already carries the TextViewHolder set when it was first inflated.
			holder = (TextViewHolder) view.getTag();
		}

		if (!isEmpty()) {
			// 显示单行文本
			String str = (String) getItem(position);
			holder.textView.setText(str);
		}
		return view;
	}
}
