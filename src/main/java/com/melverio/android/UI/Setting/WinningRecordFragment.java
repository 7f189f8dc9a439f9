/*
 * Shows winning records as two swipeable tabs, one WinnerRecordListFragment for pay records and
 * one for free records.
 */
package com.melverio.android.UI.Setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melverio.android.R;
import com.melverio.android.UI.Common.CategoryTabStrip;
import com.melverio.android.UI.Winner.MyFragmentPagerAdapter;

import java.util.ArrayList;

public class WinningRecordFragment extends Fragment {
	public WinningRecordFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.winner_history, container, false);

		CategoryTabStrip mTabs = (CategoryTabStrip) rootView.findViewById(R.id.tabs);
		ViewPager pager = (ViewPager) rootView.findViewById(R.id.pager);
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		// Pages and titles are added in matching order, with pay first and free second.
		fragments.add(new WinnerRecordListFragment(this, "pay"));
		fragments.add(new WinnerRecordListFragment(this, "free"));

		ArrayList<String> navTitles = new ArrayList<String>();
		navTitles.add("猜实物");
		navTitles.add("抢榜");

		// The child fragment manager is used because the pages live inside this fragment.
		pager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragments, navTitles));
		pager.setCurrentItem(0);
		// A limit of 2 covers both pages, so neither page is destroyed while the other is shown.
		pager.setOffscreenPageLimit(2);
		// The tab strip is attached only after the pager has its adapter, so it can read the pages
		// and titles.
		mTabs.setViewPager(pager);

		return rootView;
	}

}
