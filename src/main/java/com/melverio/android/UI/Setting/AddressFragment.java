/*
 * Manages the user's saved addresses. The edit button opens EditAddressActivity in add mode, and
 * tapping a row opens it in edit mode with that ContactInfo as the serialized "addressInfo" extra.
 * Addresses are fetched from UserApi in onResume, so the list reloads each time the fragment
 * resumes, including after returning from the editor. A successful response hands the list to
 * AddressListCallback after a delay, and a failure shows a toast.
 */
package com.melverio.android.UI.Setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.AddressListBean;
import com.melverio.android.Bean.auction.ContactInfo;
import com.melverio.android.Bean.util.Action;
import com.melverio.android.Bean.util.DelayUtil;
import com.melverio.android.Model.App.App;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.Model.util.ToastUtil;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.UI.Common.CustomLoadingListView;
import com.melverio.android.UI.Custom.ExListView;
import com.melverio.android.UI.Setting.SubPage.AddressEditMode;
import com.melverio.android.UI.Setting.SubPage.EditAddressActivity;
import com.melverio.android.UI.Setting.adapter.AddressAdapter;

import java.util.ArrayList;

public class AddressFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, ResultCallback {	
	AddressAdapter addressAdapter;
	CustomLoadingListView loadingListView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	private View rootView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_setting_address, container, false);
		Button editButton  = (Button) rootView.findViewById(R.id.setting_address_edit);
		ExListView listView = (ExListView) rootView.findViewById(R.id.loadinglist_content);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		editButton.setOnClickListener(this);
		
		loadingListView = (CustomLoadingListView) rootView.findViewById(R.id.loadinglist);
		loadingListView.setList(new int[]{});

		// Logged-out users see the unauthorized status and no edit button, but the address request
		// in onResume still runs.
		if (!App.getInstance().isLoggedIn()) {
			loadingListView.showStatus(R.id.loadinglist_status_unauth);
			editButton.setVisibility(View.GONE);
		} else {
			loadingListView.showStatus(R.id.loadinglist_status_success);
			editButton.setVisibility(View.VISIBLE);
		}
		
		addressAdapter = new AddressAdapter(getActivity());
		listView.setAdapter(addressAdapter);
		listView.setPullRefreshEnable(false);
		
		listView.setOnItemClickListener(this);
		return rootView;
	}

	@Override
	public void onClick(View v) {
		// Only the edit button is registered with this listener, so other ids fall through without
		// effect.
		switch (v.getId()) {
		case R.id.setting_address_edit: {
			Activity activity = getActivity();
			Intent intent = new Intent(activity, EditAddressActivity.class);
			intent.putExtra("type", AddressEditMode.add);
			activity.startActivity(intent);
			break;
	    }
		} 
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// the list has a header row, so positions are shifted by one
		ContactInfo addressBean = (ContactInfo)addressAdapter.getItem(position-1<0?0:position-1);
		Activity activity = getActivity();
		Intent intent = new Intent(activity, EditAddressActivity.class);
		Bundle extras = new Bundle();
		extras.putSerializable("addressInfo", addressBean);
		intent.putExtras(extras);
		// The same activity serves both paths; only the "type" extra and the presence of
		// "addressInfo" differ.
		intent.putExtra("type", AddressEditMode.edit);	
		activity.startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading here rather than in onCreateView picks up changes made in EditAddressActivity.
		UserApi.getInstance().loadAddress(this);
	}
	
	@Override
	public void onResult(ApiResult result) {
		if (result.isOk()) {
			// The cast assumes a successful address result carries an AddressListBean; a null
			// address list leaves the current list untouched.
			final ArrayList<ContactInfo> addresses = ((AddressListBean)result.bean).getAddresses();
			if (addresses != null) {
				Action callback = new AddressListCallback(this, addresses);
				DelayUtil.runDelayed(callback, 300);
			}
		} else if (result.hasMessage()) {
			ToastUtil.show(getActivity(), result.message);
		} else {
			ToastUtil.show(getActivity(),"");
		}
	}
}
