/*
 * Holds the address list both before and after its view exists. setAddresses stores the list and,
 * once onCreateView has built the adapter, also pushes it into the adapter. onCreateView in turn
 * applies any list that was set earlier. Because of this, callers may set the list at any point
 * relative to view creation.
 */
package com.melverio.android.UI.Setting.SubPage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.ContactInfo;
import com.melverio.android.UI.Custom.ExListView;
import com.melverio.android.UI.Setting.adapter.RadioListAdapter;

import java.util.List;

/**
 * 选择收货地址: the saved addresses as radio rows, the first one checked until another is tapped.
 */
public class AddressListFragment extends Fragment {
	private RadioListAdapter adapter;
	private List addresses;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_address_list, container, false);
		ExListView listView = (ExListView) root.findViewById(R.id.address_select_list);
		// Pull-to-refresh and load-more are both turned off, so the list is filled only through
		// setAddresses.
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		adapter = new RadioListAdapter(getActivity());
		listView.setAdapter(adapter);
		// The adapter is also the item click listener, so a tap on a row reaches the adapter that
		// tracks the checked row.
		listView.setOnItemClickListener(adapter);
		if (addresses != null) {
			adapter.setItems(addresses);
		}
		return root;
	}

	public final void setAddresses(List list) {
		addresses = list;
		if (adapter != null) {
			adapter.setItems(list);
		}
	}

	/** The checked address, or null when there is none. */
	final ContactInfo getSelectedAddress() {
		// Returns null before the view is built or while the list is empty, so callers must check
		// for null.
		if (adapter == null || adapter.getCount() == 0) {
			return null;
		}
		return adapter.getSelectedItem();
	}
}
