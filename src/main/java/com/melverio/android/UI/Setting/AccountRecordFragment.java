/*
 * Lists the user's credit records, with the current credit balance above them. onCreateView builds
 * the view and asks UserApi for page 1, and reaching the end of the list calls onLoadMore for the
 * page after the highest one loaded. Each successful response schedules an AccountRecordCallback,
 * which updates the list after a short delay. Page state lives in UserApi's shared state, not in
 * this fragment.
 */
package com.melverio.android.UI.Setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.UserProfile;
import com.melverio.android.Bean.util.Action;
import com.melverio.android.Bean.util.DelayUtil;
import com.melverio.android.Model.App.App;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.UI.Common.CustomLoadingListView;
import com.melverio.android.UI.Custom.ExListView;
import com.melverio.android.UI.Custom.RefreshListener;
import com.melverio.android.UI.Setting.adapter.AccountRecordAdapter;

public class AccountRecordFragment extends Fragment implements ResultCallback, RefreshListener {

	ExListView recordListView;
	AccountRecordAdapter adapter;
	CustomLoadingListView loadingListView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_setting_account_record,
				container, false);
		TextView creditText = (TextView) root.findViewById(R.id.account_record_credit);
		UserProfile userProfile = UserApi.getInstance().state.userInfo;
		// Without a valid profile, the credit text keeps whatever the layout gives it.
		if (userProfile.isValid()) {
			creditText.setText(userProfile.getCredit());
		}
		loadingListView = (CustomLoadingListView) root.findViewById(R.id.loadinglist);
		loadingListView.setList(new int[]{});
		recordListView = (ExListView) root.findViewById(R.id.account_record_list);
		// Pull-to-refresh is off, so after the first page only the load-more path reaches the API.
		recordListView.setPullRefreshEnable(false);
		adapter = new AccountRecordAdapter(getActivity());
		recordListView.setAdapter(adapter);
		recordListView.setXListViewListener(this);
		if (!App.getInstance().isLoggedIn()) {
			loadingListView.showStatus(R.id.loadinglist_status_unauth);
		} else {
			loadingListView.showStatus(R.id.loadinglist_status_success);
		}
		
		UserApi.getInstance().loadCreditRecords(1, this);
		return root;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onRefresh() {		
	}

	@Override
	public void onLoadMore() {
		UserApi api = UserApi.getInstance();
		// If two pages are loaded, maxPage is 2 and page 3 is requested.
		api.loadCreditRecords(api.state.creditRecords.maxPage+1, this);
	}

	@Override
	public void onResult(ApiResult result) {
		// Failed results are dropped without changing the list or showing a message.
		if (result.isOk()) {
			Action callback = new AccountRecordCallback(this);
			DelayUtil.runDelayed(callback, 300);
		}
	}
}
