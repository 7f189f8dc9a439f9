/*
 * Shows the about page by copying four strings from the shared AppConfig instance (app name,
 * company name, description and URL) into matching text views, with nothing loaded asynchronously
 * and nothing changed after creation.
 */
package com.melverio.android.UI.Setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.AppConfig;

public class AboutFragment extends Fragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_setting_about, container, false);
		TextView appName = (TextView) root.findViewById(R.id.about_me_appName);
		TextView companyName = (TextView) root.findViewById(R.id.about_me_companyName);
		TextView companyDesc = (TextView) root.findViewById(R.id.about_me_companyDesc);
		TextView companyUrl = (TextView) root.findViewById(R.id.about_me_companyUrl);

		// All four values are read once per view creation, so a config change shows only when the
		// view is recreated.
		AppConfig appConfig = AppConfig.getInstance();
		
		appName.setText(appConfig.getAppName());
		companyName.setText(appConfig.getCompanyName());
		companyDesc.setText(appConfig.getCompanyDesc());
		companyUrl.setText(appConfig.getCompanyUrl());

		return root;
	}
}
