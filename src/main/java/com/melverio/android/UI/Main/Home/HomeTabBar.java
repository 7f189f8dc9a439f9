/*
 * Inflates a three-tab bar and turns clicks on its tab views into HomeTab values passed to a
 * single HomeTabListener. The constructor makes the bar the click listener of every tab view.
 * Clicks before setTabListener is called, or after it is given null, are ignored.
 */
package com.melverio.android.UI.Main.Home;

import android.content.Context;
import android.view.View;

import com.melverio.android.R;
import com.melverio.android.UI.Common.BaseView;

public final class HomeTabBar extends BaseView implements View.OnClickListener {
	private View freeTab;
	private View goodsTab;
	private View shareTab;
	
	private HomeTabListener tabListener;
	
	public HomeTabBar(Context context) {
		super(context);
		inflateLayout(R.layout.v_home_tab);
		
		freeTab = findViewById(R.id.home_free_tab);
		goodsTab = findViewById(R.id.home_goods_tab);
		shareTab = findViewById(R.id.home_share_tab);
		
		freeTab.setOnClickListener(this);
		goodsTab.setOnClickListener(this);
		shareTab.setOnClickListener(this);
	}
	
	
	/**
	 * Replaces any earlier listener, so only the last one set receives selections.
	 */
	public final void setTabListener(HomeTabListener tabListener) {
		this.tabListener = tabListener;
	}


	@Override
	public final void onClick(View v) {
		switch(v.getId()) {
		case R.id.home_free_tab:
			if(tabListener != null) {
				tabListener.onTabSelected(HomeTab.free_tab);
			}
			break;
			
		case R.id.home_goods_tab:
			if(tabListener != null) {
				tabListener.onTabSelected(HomeTab.goods_tab);
			}
			break;
			
		case R.id.home_share_tab:
			if(tabListener != null) {
				tabListener.onTabSelected(HomeTab.share_tab);
			}
			break;
		}
	}
}
