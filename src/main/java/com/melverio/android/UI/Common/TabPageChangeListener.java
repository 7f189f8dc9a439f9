/*
 * Keeps the category strip in step with its pager. While pages scroll, it copies the position and
 * offset into the strip, scrolls the strip to the current tab and redraws it. Once scrolling
 * stops, it snaps the strip to the start, the end or the current tab.
 */
package com.melverio.android.UI.Common;

import android.support.v4.view.ViewPager;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener 
{

	final CategoryTabStrip tabStrip;
	
	TabPageChangeListener(CategoryTabStrip strip) 
	{
		
		this.tabStrip = strip;
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) 
	{
		
		this.tabStrip.currentPosition = position;
		
		this.tabStrip.currentPositionOffset = positionOffset;

		this.tabStrip.tabsContainer.getChildAt(position).getWidth();
		
		CategoryTabStrip.scrollToCurrentTab(this.tabStrip);
		
		// Redraw so the strip reflects the position and offset just stored.
		this.tabStrip.invalidate();
	}

	@Override
	public final void onPageSelected(int position) 
	{
	

	}

	@Override
	public final void onPageScrollStateChanged(int state) 
	{

		// The strip snaps only after the pager settles.
		if (state != ViewPager.SCROLL_STATE_IDLE)
			return;
		
		// The first and last pages pin the strip to scroll position 0 or to getScrollRange, and
		// the other pages use scrollToCurrentTab.
		if (this.tabStrip.pager.getCurrentItem() == 0) {
			this.tabStrip.scrollTo(0, 0);
			
		} 
		else if (this.tabStrip.pager.getCurrentItem() == this.tabStrip.tabCount-1) {
			this.tabStrip.scrollTo(this.tabStrip.getScrollRange(), 0);
		} 
		else {
			this.tabStrip.pager.getCurrentItem();
			CategoryTabStrip.scrollToCurrentTab(this.tabStrip);
		}
	}
}
