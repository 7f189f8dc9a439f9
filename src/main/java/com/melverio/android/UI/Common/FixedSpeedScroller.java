/*
 * Scroller that makes a ViewPager page at one fixed speed. installOn swaps it into the pager's
 * private mScroller field by reflection, and both startScroll overloads then use scrollDuration in
 * place of any requested duration.
 */
package com.melverio.android.UI.Common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

public final class FixedSpeedScroller extends Scroller {
	private int scrollDuration = 1500; // 滑动时长,值越大滑动越慢

	private FixedSpeedScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	public static void installOn(ViewPager viewPager) {
		try {
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			// The constructor is private, so every instance comes from here and gets 350 ms right
			// after the swap.
			FixedSpeedScroller scroller = new FixedSpeedScroller(
					viewPager.getContext(), new DecelerateInterpolator());
			field.set(viewPager, scroller);
			scroller.scrollDuration = 350;
		} catch (Exception e) {
		}
	}

	@Override
	public final void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, scrollDuration);
	}

	@Override
	public final void startScroll(int startX, int startY, int dx, int dy,
			int duration) {
		// The duration the pager asks for is dropped.
		super.startScroll(startX, startY, dx, dy, scrollDuration);
	}
}
