/*
 * Click handler for one tab that moves the strip's pager to the index fixed at construction.
 */
package com.melverio.android.UI.Common;

import android.view.View;

final class TabClickListener implements View.OnClickListener 
{

	final int index;
	final CategoryTabStrip tabStrip;

	TabClickListener(CategoryTabStrip tabStrip, int index) 
	{
		
		this.tabStrip = tabStrip;
		
		this.index = index;
	}

	@Override
	public final void onClick(View v) 
	{

		this.tabStrip.pager.setCurrentItem(this.index);
	}
}
