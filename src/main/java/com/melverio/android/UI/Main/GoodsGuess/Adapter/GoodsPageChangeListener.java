/*
 * Forwards each ViewPager page selection to GoodsFragmentAdapter.selectPage; the scroll-state and
 * scroll-offset callbacks do nothing.
 */
package com.melverio.android.UI.Main.GoodsGuess.Adapter;

import android.support.v4.view.ViewPager;

//每次Viewpager切换成功时候，更新最新的
//页面信息goodsDetail页面
final class GoodsPageChangeListener implements ViewPager.OnPageChangeListener {
	final GoodsFragmentAdapter adapter;

	GoodsPageChangeListener(GoodsFragmentAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void onPageScrollStateChanged(int state)
	{
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public final void onPageSelected(int position) {
		// Runs the adapter's fragment reload and detail request for the newly selected page.
		adapter.selectPage(position);
	}
}
