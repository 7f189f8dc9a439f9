/*
 * Feeds a ViewPager one GoodsPagerFragment per goods item and tracks the selected page. The
 * constructor hooks a GoodsPageChangeListener to the pager, so every page selection runs
 * selectPage, and so does setGoodsList. selectPage reloads the visible fragment, requests details
 * for the current item and its neighbours, and posts whether the first page is showing.
 * instantiateItem stores each fragment by position so that getCurrentFragment can read it.
 */
package com.melverio.android.UI.Main.GoodsGuess.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.event.EventType;
import com.melverio.android.Bean.event.ObjectEvent;
import com.melverio.android.Model.api2.GoodsDetailManager;
import com.melverio.android.UI.Main.GoodsGuess.GoodsMainFragment;
import com.melverio.android.UI.Main.GoodsGuess.GoodsPagerFragment;

import java.util.ArrayList;

public class GoodsFragmentAdapter extends FragmentPagerAdapter {
	/**
	 * Fragments by page position; a slot stays null until its page is instantiated.
	 */
	private ArrayList fragmentList;
	private ArrayList goodsList;
	public int currentIndex;

	ViewPager.OnPageChangeListener pageChangeListener;
	private ViewPager viewPager;

	public GoodsFragmentAdapter(FragmentManager fragmentManager,
			ViewPager viewPager) {
		super(fragmentManager);
		this.goodsList = new ArrayList();
		this.fragmentList = new ArrayList();
		this.currentIndex = 0;

		this.pageChangeListener = new GoodsPageChangeListener(this);

		this.viewPager = viewPager;
		this.viewPager.setOnPageChangeListener(this.pageChangeListener);
	}

	/**
	 * Any exception, such as currentIndex lying beyond fragmentList, yields null instead.
	 */
	public final GoodsPagerFragment getCurrentFragment() {
		GoodsPagerFragment fragment = null;
		try {
			fragment = (GoodsPagerFragment) this.fragmentList
					.get(this.currentIndex);
		} catch (Exception e) {
		}
		return fragment;
	}

	public final void selectPage(int position) {
		this.currentIndex = position;
		if (this.fragmentList.size() > 0) {
			GoodsPagerFragment fragment = getCurrentFragment();
			if (fragment != null) {
				fragment.reloadGoods();
			}
		}
		// collect the goods of the current page and up to two pages on each side
		ArrayList nearbyGoods = new ArrayList();
		// With currentIndex 1 and three goods, i runs from -1 to 3 and only indexes 0, 1 and 2 are
		// added.
		int i = this.currentIndex - 2;
		while (i <= this.currentIndex + 2) {
			if ((i >= 0) && (i <= this.goodsList.size() - 1)) {
				nearbyGoods.add(this.goodsList.get(i));
			}
			i += 1;
		}
		if ((this.goodsList != null) && (this.goodsList.size() > this.currentIndex)) {
			ArrayList currentGoods = new ArrayList();
			currentGoods.add(this.goodsList.get(this.currentIndex));
			GoodsDetailManager.getInstance().requestGoodsDetails(nearbyGoods,
					currentGoods);
		}
		// Posts true only on the first page and false on every other.
		if (position == 0) {
			EventBus.getInstance().postEvent(EventType.changeSlidingMenuTouchModeAbove,
					new ObjectEvent(Boolean.valueOf(true)));
		} else {
			EventBus.getInstance().postEvent(EventType.changeSlidingMenuTouchModeAbove,
					new ObjectEvent(Boolean.valueOf(false)));
		}
	}

	public final void setGoodsList(ArrayList list)
	{
		this.goodsList = list;
		// Refreshes the pager, then re-selects the kept index so that details for the new list are
		// requested.
		notifyDataSetChanged();
		selectPage(this.currentIndex);
	}

	public final GoodsItem getCurrentGoods() {
		return (GoodsItem) this.goodsList.get(this.currentIndex);
	}

	@Override
	public int getCount() {
		return this.goodsList.size();
	}

	@Override
	public Fragment getItem(int position) {
		GoodsItem goodsItem = (GoodsItem) this.goodsList
				.get(position);
		// Pay type comes from the static GoodsMainFragment.goodsType at creation time.
		goodsItem.setPayType(GoodsMainFragment.goodsType);
		
		return new GoodsPagerFragment(
				goodsItem, position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Pages come in any order (a jump, a restored pager), and one that the fragment manager
		// restored skips getItem: each page is kept at its own position.
		Object fragment = super.instantiateItem(container, position);
		// Pads with nulls so set() stays in bounds: position 3 on an empty list adds four nulls,
		// then fills index 3.
		while (this.fragmentList.size() <= position) {
			this.fragmentList.add(null);
		}
		this.fragmentList.set(position, fragment);
		return fragment;
	}
}
