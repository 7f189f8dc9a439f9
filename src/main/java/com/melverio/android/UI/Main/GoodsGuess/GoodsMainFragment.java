/*
 * Main goods screen: a ViewPager of goods pages between a top tip panel and a bottom action panel.
 * onCreateView reads the goods type from the arguments, builds the pager and both panels, and
 * registers for events. It then asks the GoodsDetailManager singleton for free or category goods,
 * with this fragment as the callback. onResult takes the list from the manager's shared cache and
 * hands it to the adapter. Opening and closing the menu fade the panels; info events refresh the
 * price type, and detail changes refresh the current page. The static fields are shared with
 * GoodsPagerFragment and are overwritten by whichever instance last built its view.
 */
package com.melverio.android.UI.Main.GoodsGuess;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Bean.event.Event;
import com.melverio.android.Bean.event.EventListener;
import com.melverio.android.Bean.event.EventType;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api.GoodsType;
import com.melverio.android.Model.api2.CateParams;
import com.melverio.android.Model.api2.GoodsDetailManager;
import com.melverio.android.Model.api2.ListPageHandler;
import com.melverio.android.Model.api2.PageHandler;
import com.melverio.android.Model.api2.FreeGoodsPageParams;
import com.melverio.android.Model.entity.AuctionRecord;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.UI.Common.BaseFragment;
import com.melverio.android.UI.Main.GoodsGuess.Adapter.GoodsFragmentAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.daimajia.easing.Glider;
import com.daimajia.easing.Skill;

import java.util.ArrayList;

public class GoodsMainFragment extends BaseFragment implements EventListener, ResultCallback {
	/**
	 * Static category index. It is used both to build the category request and to look up its
	 * result in onResult, so the two always agree.
	 */
	public static int selectedCateIndex = 0;
	private ViewPager viewPager;
	private GoodsGuessTipView topPanel;
	private GoodsActionPanel bottomPanel;
	/**
	 * Static so pages can read it: GoodsPagerFragment compares its index with currentIndex. It is
	 * replaced on each onCreateView.
	 */
	public static GoodsFragmentAdapter pagerAdapter;
	public static GoodsType goodsType;
	/**
	 * Bound to this fragment and handed to the bottom panel in onCreateView.
	 */
	GoodsTypeListener listener = new GoodsMainTypeListener(this);

	/**
	 * For the system, which re-creates the fragment after a restart; its type comes back from the
	 * arguments in onCreateView.
	 */
	public GoodsMainFragment() {
	}

	/**
	 * Overwrites the static goodsType, so the most recently constructed instance sets the type for
	 * all. The type is kept in the arguments too, for a re-created fragment.
	 */
	public GoodsMainFragment(GoodsType goodsType) {
		GoodsMainFragment.goodsType = goodsType;
		Bundle arguments = new Bundle();
		arguments.putSerializable("goodsType", goodsType);
		setArguments(arguments);
	}

	@Override
	public void onEvent(EventType eventType, Event data) {
		if(eventType == EventType.homeMenuShow) {
			//侧边栏打开时淡出上下面板
			AnimatorSet animationSet = new AnimatorSet();
			// Each playTogether call adds one animator with no ordering, so both panels fade at
			// once; setDuration(300) applies to every child.
			animationSet.playTogether(Glider.glide(Skill.Linear, 300, ObjectAnimator.ofFloat(topPanel.view, "alpha", 1.0f, 0.0f)));
			animationSet.playTogether(Glider.glide(Skill.Linear, 300, ObjectAnimator.ofFloat(bottomPanel.view, "alpha", 1.0f, 0.0f)));
			animationSet.setDuration(300);
			animationSet.start();
		} else if(eventType == EventType.homeMenuClose) {
			//侧边栏关闭时淡入上下面板
			AnimatorSet animationSet = new AnimatorSet();
			animationSet.playTogether(Glider.glide(Skill.Linear, 300, ObjectAnimator.ofFloat(topPanel.view, "alpha", 0.0f, 1.0f)));
			animationSet.playTogether(Glider.glide(Skill.Linear, 300, ObjectAnimator.ofFloat(bottomPanel.view, "alpha", 0.0f, 1.0f)));
			animationSet.setDuration(300);
			animationSet.start();
		} else if(eventType == EventType.homeInitInfoChange) { // 首页初始化信息变化
			// Both info events re-apply the price type from the static goodsType.
			bottomPanel.updatePriceType(goodsType);
		} else if(eventType == EventType.showUserInfo) {  // 显示用户信息
			bottomPanel.updatePriceType(goodsType);
		} else if(eventType == EventType.goodsDetailChange) {
			// The adapter may have no current page yet; in that case nothing is refreshed.
			GoodsPagerFragment goodsPagerFragment = pagerAdapter.getCurrentFragment();
			if(goodsPagerFragment != null) {
				goodsPagerFragment.refreshGoods();
			}
		}
	}

	//ResultCallback
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void onResult(ApiResult result) {
		// Results are told apart only by comparing their key with endpoint names; any other key is
		// ignored.
		if(result.key.equals(Endpoint.freeGoods.getName())) { //免费商品
			// A null item list leaves the adapter's list unchanged.
			if(GoodsDetailManager.getInstance().goodsCache.freeGoods.getItems() != null) {
				ArrayList<GoodsItem> goodsList = (ArrayList<GoodsItem>)GoodsDetailManager.getInstance().goodsCache.freeGoods.getItems();
				pagerAdapter.setGoodsList(goodsList);
			}
		} else if(result.key.equals(Endpoint.cateGoods.getName())) { //分类商品
			// Category results are looked up by selectedCateIndex in the shared cache's category records. A
			// null record leaves the adapter unchanged.
			AuctionRecord auctionRecord = (AuctionRecord)GoodsDetailManager.getInstance().
			goodsCache.categories.records.get(selectedCateIndex);
			if(auctionRecord != null) {
				ArrayList<GoodsItem> goodsList = (ArrayList<GoodsItem>)auctionRecord.getItems();
				pagerAdapter.setGoodsList(goodsList);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Arguments come from the one-argument constructor, and the system restores them on
		// re-creation; the static goodsType is reset from them here.
		goodsType = (GoodsType) getArguments().getSerializable("goodsType");
		setContentLayout(R.layout.goods_main);

		// 初始viewpager
		viewPager = (ViewPager) findView(R.id.viewpager);
		// Child fragment manager, so the pages are nested in this fragment. The static adapter is
		// assigned before the pager gets it, so pages can read currentIndex.
		pagerAdapter = new GoodsFragmentAdapter(getChildFragmentManager(), viewPager);
		viewPager.setAdapter(pagerAdapter);

		FrameLayout topLayout = (FrameLayout) findView(R.id.top_header);
		FrameLayout bottomLayout = (FrameLayout) findView(R.id.bottom_header);

		// 初始上下两个面板
		topPanel = new GoodsGuessTipView(getActivity(), goodsType);
		bottomPanel = new GoodsActionPanel(getActivity());
		bottomPanel.setTypeListener(listener);

		// Panels start fully transparent. In this file only the homeMenuClose event fades them in,
		// and that fires when the menu opened at start by MainActivity closes.
		topPanel.view.setAlpha(0);
		bottomPanel.view.setAlpha(0);
		topLayout.addView(topPanel.view);
		bottomLayout.addView(bottomPanel.view);
		// Sets the price display for the current type before any event arrives.
		bottomPanel.updatePriceType(goodsType);
		// Registered once the panels and the adapter exist, since the events use them.
		addEventListener(EventType.homeMenuShow, this);
		addEventListener(EventType.homeMenuClose, this);
		addEventListener(EventType.homeInitInfoChange, this);
		addEventListener(EventType.showUserInfo, this);
		addEventListener(EventType.goodsDetailChange, this);

		//加载商品
		if(goodsType == GoodsType.free) { //免费商品
			GoodsDetailManager goodsDetailManager = GoodsDetailManager.getInstance();
			FreeGoodsPageParams pageParams = new FreeGoodsPageParams(goodsDetailManager);
			ListPageHandler pageHandler = new ListPageHandler(goodsDetailManager);
			goodsDetailManager.request(Endpoint.freeGoods, pageParams, this, pageHandler);

		} else if(goodsType == GoodsType.pay) { //分类商品
			GoodsDetailManager goodsDetailManager = GoodsDetailManager.getInstance();
			// The category params and page handler both get selectedCateIndex, matching the record
			// that onResult reads.
			CateParams cateParams = new CateParams(goodsDetailManager, selectedCateIndex);
			PageHandler pageHandler = new PageHandler(goodsDetailManager, selectedCateIndex);
			goodsDetailManager.request(Endpoint.cateGoods, cateParams, this, pageHandler);
		}

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		//刷新之前显示的商品详情
		GoodsPagerFragment goodsPagerFragment = pagerAdapter.getCurrentFragment();
		if(goodsPagerFragment != null && goodsPagerFragment.goodsData != null) {
			GoodsDetailManager.getInstance().requestGoodsDetailById(goodsPagerFragment.goodsData.getGoodsId());
		}
	}

}
