package com.melverio.android.UI.Setting.SubPage;

import android.view.View;

import com.melverio.android.Bean.util.Action;

import java.util.List;

final class OrderAddressPageTask implements Action {
	final SetOrderAddressActivity activity;
	final List list;

	OrderAddressPageTask(SetOrderAddressActivity setOrderAddressActivity,
			List listValue) {
		activity = setOrderAddressActivity;
		list = listValue;
	}

	@Override
	public final void execute() {
		activity.loadingView.setVisibility(View.GONE);
		activity.viewPager.setVisibility(View.VISIBLE);
		if (list.size() > 0) {
			activity.titleText.setText("选择收货地址");
			// setting tab select position
			activity.viewPager.setCurrentItem(1);
			activity.addressListFragment.setAddresses(list);
		} else {
			activity.titleText.setText("填写收货地址");
			// setting tab select position
			activity.viewPager.setCurrentItem(0);
		}
	}
}
