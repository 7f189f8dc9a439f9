/*
 * Pager adapter over a public list whose items must be Views. Each page adds and returns the item
 * view itself, so isViewFromObject compares by identity. A null list gives zero pages.
 */
package com.melverio.android.UI.Custom;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * viewpager适配器<br>
 */
public class ViewPagerAdapter extends PagerAdapter {

	/**
	 * 展示项目视图集合
	 */
	public List items;
	
	/**
	 * This uses the older overload that takes a View container, which the pager must be.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) items.get(position));
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) items.get(position), 0);
		return items.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
