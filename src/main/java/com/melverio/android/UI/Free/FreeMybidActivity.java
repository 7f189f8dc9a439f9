/*
 * Hosts two tabbed pages: the user's attempt counts and their purchase records.
 */
package com.melverio.android.UI.Free;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.melverio.android.R;
import com.melverio.android.UI.Common.BaseActivity;
import com.melverio.android.UI.Common.CategoryTabStrip;
import com.melverio.android.UI.Winner.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FreeMybidActivity extends BaseActivity {

    private ViewPager pager;
    private List fragments;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_free_mybid);
		setActivityAnimation(R.anim.activity_enter, R.anim.activity_exit);
		setBackView(findViewById(R.id.titlebar_backBtn));
        pager = (ViewPager) findViewById(R.id.pager);
        CategoryTabStrip strip = (CategoryTabStrip) findViewById(R.id.tabs);
        List titles = new ArrayList();
        titles.add("抢榜次数");
        titles.add("我的购买记录");
        fragments = new ArrayList();
        fragments.add(new FreeMybidDetailFragment());
        fragments.add(new FreeMybuyRecordFragment());
        // Titles and fragments are matched by index, so both lists must keep the same order.
        pager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        pager.setCurrentItem(0);
        strip.setViewPager(pager);
	}
}
