/*
 * Renders each account-change record as a row with its description, time and changed gold amount,
 * taken from the GoldChange item at that position.
 */
package com.melverio.android.UI.Setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Model.entity.GoldChange;
import com.melverio.android.UI.Common.ItemListAdapter;

// 账户记录的adapter
public final class AccountRecordAdapter extends ItemListAdapter {
	public AccountRecordAdapter(Context context) {
		super(context, null);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Items come from ItemListAdapter and must be GoldChange objects, or the cast fails.
		GoldChange item = (GoldChange) getItem(position);
		// A new row is inflated on every call, and convertView is not reused.
		LinearLayout layout = (LinearLayout) inflateItemView(R.layout.item_setting_account_record_layout);

		TextView descView = (TextView) layout
				.findViewById(R.id.item_accountChangeDesc);
		TextView timeView = (TextView) layout
				.findViewById(R.id.item_accountChangeTime);
		TextView goldView = (TextView) layout
				.findViewById(R.id.item_accountChangeGold);
		descView.setText(item.desc);
		timeView.setText(item.time);
		goldView.setText(item.changeGold);
		return layout;
	}
}
