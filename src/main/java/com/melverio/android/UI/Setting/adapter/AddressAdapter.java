/*
 * Shows each saved contact address as a row with city and district, street address, recipient name
 * and phone, read from the ContactInfo item at that position.
 */
package com.melverio.android.UI.Setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.ContactInfo;
import com.melverio.android.UI.Common.ItemListAdapter;

/**
 * 设置页修改地址的adapter
 */

public final class AddressAdapter extends ItemListAdapter {

	public AddressAdapter(Context context) {
		super(context, null);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) inflateItemView(R.layout.item_setting_account_address_layout);
		final TextView cityText = ((TextView) row
				.findViewById(R.id.item_address_city));
		final TextView addressText = ((TextView) row
				.findViewById(R.id.item_address));
		final TextView nameText = ((TextView) row
				.findViewById(R.id.item_address_name));
		final TextView phoneText = ((TextView) row
				.findViewById(R.id.item_address_phone));

		ContactInfo item = (ContactInfo) getItem(position);
		// City and district share one view joined by a single space, so a city A and district B
		// show as "A B".
		cityText.setText(item.getCity()+" "+item.getDistrict()); 
		addressText.setText(item.getAddress());
		nameText.setText(item.getRealName());
		// Prefixing an empty string turns the phone value into its text form before it is set.
		phoneText.setText(""+item.getCellPhone());

		return row;
	}
}
