/*
 * Delayed action that switches the order-address screen from its loading view to its pager once
 * the user's address list is known.
 */
package com.melverio.android.UI.Setting.SubPage;

import android.view.View;

import com.melverio.android.Bean.util.Action;

import java.util.List;

final class OrderAddressPageTask implements Action {
	final SetOrderAddressActivity activity;
	final List addresses;

	OrderAddressPageTask(SetOrderAddressActivity setOrderAddressActivity,
			List addressList) {
		activity = setOrderAddressActivity;
		addresses = addressList;
	}

	@Override
	public final void execute() {
		activity.loadingView.setVisibility(View.GONE);
		activity.viewPager.setVisibility(View.VISIBLE);
		// With at least one address, the title asks the user to choose one, the pager opens page
		// 1, and the list fragment receives the addresses. An empty list opens page 0 with a title
		// for entering an address, and the list fragment is not touched.
		if (addresses.size() > 0) {
			activity.titleText.setText("选择收货地址");
			// setting tab select position
			activity.viewPager.setCurrentItem(1);
			activity.addressListFragment.setAddresses(addresses);
		} else {
			activity.titleText.setText("填写收货地址");
			// setting tab select position
			activity.viewPager.setCurrentItem(0);
		}
	}
}
