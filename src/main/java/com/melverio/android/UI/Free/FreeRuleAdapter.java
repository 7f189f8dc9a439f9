/*
 * List adapter that shows each RuleItem as a title with its content below. The two text views are
 * cached in a RuleItemHolder kept in the row's tag.
 */
package com.melverio.android.UI.Free;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverio.android.Bean.auction.RuleItem;
import com.melverio.android.R;
import com.melverio.android.UI.Common.ItemListAdapter;

import java.util.ArrayList;

// 规则适配器
public final class FreeRuleAdapter extends ItemListAdapter {
	public FreeRuleAdapter(Context context, ArrayList list) {
		super(context, list);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		RuleItemHolder holder;
		if (convertView == null) {
			holder = new RuleItemHolder();
			convertView = inflateItemView(R.layout.item_guide);
			holder.title = (TextView) convertView.findViewById(R.id.txt_title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.txt_content);
			convertView.setTag(holder);
		} else {
			holder = (RuleItemHolder) convertView.getTag();
		}
		// Rows are bound without an isEmpty check; the list view requests only positions below the
		// adapter's count.
		RuleItem item = (RuleItem) getItem(position);
		holder.title.setText(item.getTitle());
		holder.subtitle.setText(item.getContent());
		return convertView;
	}
}
