/*
 * Builds the guide pager from config data when the screen is created. findGuide scans AppConfig's
 * new_guide array for the first entry whose flag matches the intent's, and each object in that
 * entry's page_ls becomes one GuideFragment that is given the pager. If no entry matches, or the
 * entry has no pages, the pager gets an empty list and the title view keeps its layout text.
 */
package com.melverio.android.UI.Setting.SubPage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.AppConfig;
import com.melverio.android.UI.Common.BaseActivity;
import com.melverio.android.UI.Winner.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 新手指南: shows the pages ("page_ls") of the app config's new_guide entry whose "flag" equals the
 * extra "flag", one GuideFragment each; the last page's button closes the screen.
 */
public class NewGuideActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_guide);
		setBackView(findViewById(R.id.new_guide_back));

		// A missing extra gives null. optString never returns null, and equals(null) is false, so
		// in that case no entry matches and the pager stays empty.
		String flag = getIntent().getStringExtra("flag");
		JSONObject guide = findGuide(flag);
		TextView titleView = (TextView) findViewById(R.id.new_guide_title);
		ViewPager pager = (ViewPager) findViewById(R.id.new_guide_pager);

		final List<Fragment> pages = new ArrayList<Fragment>();
		if (guide != null) {
			titleView.setText(guide.optString("title"));
			JSONArray pageList = guide.optJSONArray("page_ls");
			// Items that are not JSON objects are skipped, so page positions count only the valid
			// pages.
			for (int i = 0; pageList != null && i < pageList.length(); i++) {
				JSONObject page = pageList.optJSONObject(i);
				if (page != null) {
					pages.add(new GuideFragment(this, page, pager));
				}
			}
		}

		pager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), pages));
	}

	private static JSONObject findGuide(String flag) {
		JSONArray guides = AppConfig.getInstance().getNewGuide();
		for (int i = 0; guides != null && i < guides.length(); i++) {
			JSONObject guide = guides.optJSONObject(i);
			// If several entries share a flag, the first one wins.
			if (guide != null && guide.optString("flag").equals(flag)) {
				return guide;
			}
		}
		return null;
	}
}
