/*
 * Shows contact addresses as rows with a radio button and tracks one chosen row. As its own
 * item-click listener it moves the choice and redraws, and getSelectedItem returns the contact at
 * the chosen index.
 */
package com.melverio.android.UI.Setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.ContactInfo;
import com.melverio.android.UI.Common.ItemListAdapter;

/**
 * 选择地址的adapter
 */

public final class RadioListAdapter extends ItemListAdapter implements
		AdapterView.OnItemClickListener {
	/**
	 * Starts at 0, so the first contact is chosen before any click.
	 */
	private int selectedIndex = 0;

	public RadioListAdapter(Context context) {
		super(context, null);
	}

	public final ContactInfo getSelectedItem() {
		return (ContactInfo) getItem(selectedIndex);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) inflateItemView(R.layout.item_setting_account_select_layout);
		final TextView cityText = ((TextView) row
				.findViewById(R.id.item_address_city));
		final TextView addressText = ((TextView) row
				.findViewById(R.id.item_address));
		final TextView nameText = ((TextView) row
				.findViewById(R.id.item_address_name));
		final TextView phoneText = ((TextView) row
				.findViewById(R.id.item_address_phone));

		ContactInfo info = (ContactInfo) getItem(position);
		cityText.setText(info.getCity() + " " + info.getDistrict());
		addressText.setText(info.getAddress());
		nameText.setText(info.getRealName());
		phoneText.setText("" + info.getCellPhone());

		RadioButton selectRadio = (RadioButton) row
				.findViewById(R.id.item_address_select_radioButton);

		if (position == selectedIndex) {
			// 表示被选中
			selectRadio.setChecked(true);
		} else {
			// 表示未被选中
			selectRadio.setChecked(false);
		}
		return row;
	}

	// 监听listview的点击事件
	@Override
	public void onItemClick(AdapterView adapterView, View view, int position,
			long id) {
		// The clicked position is shifted down by one before it is stored, so a click at list
		// position 3 checks the row at adapter position 2.
		selectedIndex = position - 1;
		// The redraw applies the new checked state, since getView sets each radio button from
		// selectedIndex.
		notifyDataSetChanged();
	}
}
