/*
 * Shows the current app version and, after an update check, the latest one together with an
 * upgrade button. onCreateView inflates the layout, hides version_info, shows version_loading and
 * asks UserApi to check for updates, with this fragment as the callback. onResult parses the reply
 * into versionInfo, schedules UpgradeResultAction and fills the version texts. onClick then opens
 * the upgrade screen with that parsed info.
 */
package com.melverio.android.UI.Setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.util.AppInfo;
import com.melverio.android.Bean.util.DelayUtil;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.Model.entity.UpdateInfo;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.UI.Common.CustomButton;
import com.melverio.android.UI.period.Navigator;

public class UpgradeFragment extends Fragment implements View.OnClickListener, ResultCallback {
	/**
	 * Kept from onCreateView because onResult looks up its views later, so a result must not
	 * arrive before the view exists.
	 */
	View rootView;
	private UpdateInfo versionInfo;

	public UpgradeFragment() {
	}

	@Override
	public final void onResult(ApiResult result) {
		// result.extra holds the raw update response. versionInfo keeps the parsed result so onClick
		// can pass it to the upgrade screen.
		String version = result.extra;
		versionInfo = new UpdateInfo();
		versionInfo.parseResponse(version);

		// Scheduled to run 2000 ms after the reply arrives, and set up before the texts below are
		// filled.
		DelayUtil.runDelayed(new UpgradeResultAction(this), 2000);

		TextView currentVersionText = (TextView) rootView.findViewById(R.id.version_current);
		TextView latestVersionText = (TextView) rootView.findViewById(R.id.version_last);
		CustomButton upgradeBtn = (CustomButton) rootView.findViewById(R.id.upgrade_btn);

		currentVersionText.setText("当前版本 : " + AppInfo.versionName);
		if (versionInfo.isUpdatable()) {
			latestVersionText.setText("最新版本 : " + versionInfo.getVersionName());
			upgradeBtn.setVisibility(View.VISIBLE);
			// The click listener is attached only when an update is reported, so onClick always
			// sees a parsed versionInfo.
			upgradeBtn.setOnClickListener(this);
		} else {
			latestVersionText.setText("您的版本是最新的");
			// With no update, the button is hidden and never gets a listener.
			upgradeBtn.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		Navigator.openUpgrade(getActivity(), versionInfo);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.upgrade, container, false);

		rootView.findViewById(R.id.version_info).setVisibility(View.GONE);
		rootView.findViewById(R.id.version_loading).setVisibility(View.VISIBLE);

		UserApi.getInstance().checkUpdate(this);

		return rootView;
	}

}
