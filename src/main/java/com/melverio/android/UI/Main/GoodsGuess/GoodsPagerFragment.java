/*
 * One page of the goods pager. It shows a round page panel for one goods item and can slide a bid
 * panel in over it. The item and its index travel in the arguments and are read back in
 * onCreateView, so a re-created page works as well. refreshGoods copies the detail cached under
 * the item's id into the item and rebinds both panels; GoodsMainFragment calls it when details
 * change.
 */
package com.melverio.android.UI.Main.GoodsGuess;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.AuctionDetail;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Model.api.GuessType;
import com.melverio.android.Model.api2.GoodsDetailManager;
import com.melverio.android.Model.api2.GoodsCache;
import com.melverio.android.Model.request.AnimatorUtils;
import com.melverio.android.UI.Common.BaseFragment;
import com.melverio.android.UI.Main.GoodsGuess.SubPage.GoodsGuessBidView;
import com.melverio.android.UI.Main.GoodsGuess.SubPage.GoodsGuessRoundPage;

public class GoodsPagerFragment extends BaseFragment {
	/**
	 * -1 until the constructor, or for a re-created fragment onCreateView, sets it.
	 */
	private int index = -1; //当前商品的索引
	ViewGroup container;
	GoodsGuessRoundPage pagePanel;
	GoodsGuessBidView bidPanel;
	/**
	 * Null means the round page is showing; it becomes goodsBidPanel after the first showBidPanel
	 * call and is reset in onCreateView.
	 */
	GoodsStatePanelType state;
	public GoodsItem goodsData; //商品

	// For the system, which re-creates the fragment after a restart; onCreateView reads the
	// arguments back.
	public GoodsPagerFragment() {
		super();
	}

	//构造函数
	public GoodsPagerFragment(GoodsItem goodsData, int index){
		super();
		this.goodsData = goodsData;
		this.index = index;
		Bundle arguments = new Bundle();
		arguments.putSerializable("goodsData", goodsData);
		arguments.putInt("index", index);
		setArguments(arguments);
	}

	public final void refreshGoods(){
		GoodsCache goodsCache = GoodsDetailManager.getInstance().goodsCache;
		int goodsId = goodsData.getGoodsId();
		// Keyed by the id alone, e.g. goods 42 gives "42", unlike the "id-period" key of the
		// detail activity.
		AuctionDetail detail = (AuctionDetail)goodsCache.details.get(String.valueOf(goodsId));
		// When no detail is cached, the panels keep what they show. pagePanel must already exist,
		// which onCreateView ensures before calling here.
		if(detail != null) {
			goodsData.setDetail(detail);
			pagePanel.bindWithIndex(goodsData, index);
			if(bidPanel != null) {
				bidPanel.bindGoods(goodsData);
			}
		}
	}

	public final void showBidPanel(GuessType guessType) {
		// Only the first call after a view is built creates and slides in the bid panel; it is
		// created once per view and added on top of the round page.
		if(state != GoodsStatePanelType.goodsBidPanel) {
			state = GoodsStatePanelType.goodsBidPanel;
			if(bidPanel == null) {
				bidPanel = new GoodsGuessBidView(getActivity());
				container.addView(bidPanel.view);
				bidPanel.setBackListener(new GoodsPagerSubPageListener(this));
			}
			bidPanel.bindGoods(goodsData);
			// The container height is the slide distance.
			int height = container.getHeight();
			AnimatorUtils.slideViews(pagePanel.view, bidPanel.view, height, false);
		}
		// Runs on every call, so a call while the bid panel is already shown only passes the new
		// guess type on.
		bidPanel.onGoodsAction(guessType);
	}

	public final void reloadGoods(){
		pagePanel.openDetail();
		pagePanel.resume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		goodsData = (GoodsItem) getArguments().getSerializable("goodsData");
		index = getArguments().getInt("index");
		setContentLayout(R.layout.fragment_page_layout);

		// A new view has a new container, so panels and state from an earlier view are dropped.
		bidPanel = null;
		state = null;

		this.container = (ViewGroup) findView(R.id.container);

		pagePanel = new GoodsGuessRoundPage(getActivity());
		pagePanel.bindWithIndex(goodsData, index);
		this.container.addView(pagePanel.view);

		// 刷新商品详情
		refreshGoods();
		// The page on screen when the pager first fills has had no page change to start its
		// countdown.
		if(index == GoodsMainFragment.pagerAdapter.currentIndex) {
			pagePanel.resume();
		}

		return rootView;
	}

}
