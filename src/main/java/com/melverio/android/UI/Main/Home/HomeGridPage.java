/*
 * Inflates a home page layout and sets up a goods grid inside a CustomFrameLayout that switches
 * among an empty view, a loading view and the grid.
 */
package com.melverio.android.UI.Main.Home;

import android.content.Context;
import android.widget.GridView;

import com.melverio.android.Bean.auction.AuctionBidInfo;
import com.melverio.android.R;
import com.melverio.android.UI.Common.BaseView;
import com.melverio.android.UI.Common.CustomFrameLayout;
import com.melverio.android.UI.Main.Home.adapter.GoodsListAdapter;

public final class HomeGridPage extends BaseView {
	AuctionBidInfo homeConfig;
	
	
	CustomFrameLayout frameLayout;
	
	GridView gridView;			//商品列表
	
	GoodsListAdapter gridAdapter;

	public HomeGridPage(Context context) {
		super(context);
		inflateLayout(R.layout.v_home_grid_page);

		gridView = (GridView) findViewById(R.id.home_goods_grid);
		// Turning off focus keeps the grid from taking focus away from other views on the page.
		gridView.setFocusable(false);
		frameLayout = (CustomFrameLayout) findViewById(R.id.grid_page_frame);
		// The three ids registered here are the ones later passed to showView; the page starts on
		// the empty view.
		frameLayout.setList(new int[]{R.id.home_goodies_empty, R.id.home_goodies_loading, R.id.home_goods_grid});
		frameLayout.showView(R.id.home_goodies_empty);

	}

}
