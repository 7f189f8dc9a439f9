/*
 * Builds the home screen from eight BaseView sections: seven are stacked in the top container and
 * the settings entry in the bottom one. The sections are kept in step with UserApi through events.
 * Data loads start when the view is created or resumed while logged in, and after login, bid and
 * buyFreeNum events. The homeInitInfoChange event then hands UserApi's initInfo to the bid panel,
 * goods grid and income view. Those sections start hidden, appear once data arrives, and are
 * hidden again on logout.
 */
package com.melverio.android.UI.Main.Home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.AuctionBidInfo;
import com.melverio.android.Bean.auction.UserProfile;
import com.melverio.android.Bean.event.Event;
import com.melverio.android.Bean.event.EventListener;
import com.melverio.android.Bean.event.EventType;
import com.melverio.android.Model.App.App;
import com.melverio.android.Model.api.GoodsType;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.UI.Common.BaseFragment;
import com.melverio.android.UI.Main.Home.adapter.GoodsListAdapter;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements EventListener {

	// -- 变量:控件或动画
	private UserHeaderView userInfoView;
	private HomeTabBar tabSwitchView;     // 标签切换视图
	private HomeGridPage goodsListView;
	private BidPanelView bidPanelView;    // 获得免费机会面板
	private LinearLayout topContainer;    // 所有需要展示的内容的父view
	private LinearLayout bottomContainer; // 底部设置所有需要展示的内容的父view
	private GuessMethodView guessMethodView; // 免费机会和抵现 说明
	private NoticeListView noticeListView; // 公告
	private IncomeView incomeView; // 我的收益
	private SettingEntryView settingEntryView; // 设置入口

	// -- 变量:私有
	private HomeTabListener tabListener = new HomeTabSwitcher(this);
	private UserProfile userInfo;
	
	// -- 方法:公共

	/**
	 * @see android.support.v4.app.Fragment#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
	 *      android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment's container adds the returned view itself.
		final View v = inflater.inflate(R.layout.fragment_main_home, container, false);
		getActivity().getWindow().setBackgroundDrawableResource(R.drawable.ic_main_bg);
		this.topContainer = (LinearLayout) v.findViewById(R.id.top_container);
		this.bottomContainer = (LinearLayout) v.findViewById(R.id.bottom_container);
		
		this.userInfoView = new UserHeaderView(getActivity());
		this.tabSwitchView = new HomeTabBar(getActivity());
		this.goodsListView = new HomeGridPage(getActivity());
		this.bidPanelView = new BidPanelView(getActivity());
		this.guessMethodView = new GuessMethodView(getActivity());
		this.incomeView = new IncomeView(getActivity());
		this.noticeListView = new NoticeListView(getActivity());
		this.settingEntryView = new SettingEntryView(getActivity());
		
		// 添加子View
		this.topContainer.addView(this.userInfoView.view);
		// Together with the header added just above, the order of these calls sets the
		// top-to-bottom order of the sections.
		this.topContainer.addView(this.tabSwitchView.view);
		this.topContainer.addView(this.bidPanelView.view);
		this.topContainer.addView(this.goodsListView.view);
		this.topContainer.addView(this.incomeView.view);
		this.topContainer.addView(this.noticeListView.view);
		this.topContainer.addView(this.guessMethodView.view);
		
		this.bottomContainer.addView(this.settingEntryView.view);
		
		// Tab selections go to the HomeTabSwitcher built over this fragment.
		this.tabSwitchView.setTabListener(tabListener);
		// The fragment listens for six event types, all dispatched to onEvent below.
		addEventListener(EventType.showUserInfo, this);
		addEventListener(EventType.homeInitInfoChange, this);
		
		addEventListener(EventType.login, this);
		addEventListener(EventType.logout, this);
		
		addEventListener(EventType.bid, this);
		addEventListener(EventType.buyFreeNum, this);
		
		userInfoView.setVisibility(View.VISIBLE);
		tabSwitchView.setVisibility(View.VISIBLE);
		guessMethodView.setVisibility(View.VISIBLE);
		// Sections fed by server data start hidden. NoticeListView shows itself once its own
		// notice request returns items, and the others are shown through onEvent.
		noticeListView.setVisibility(View.GONE);
		incomeView.setVisibility(View.GONE);
		bidPanelView.setVisibility(View.GONE);
		goodsListView.setVisibility(View.GONE);
		userInfoView.refreshUserInfo();
		
		// Without a login no data is requested here; the login event starts the same two loads
		// later.
		if(App.getInstance().isLoggedIn()){
			UserApi.getInstance().loadMyInfo();
			UserApi.getInstance().loadInitList();
		}
		return v;
	}
	
	/**
	 * @see com.melverio.android.Bean.event.EventListener#onEvent(com.melverio.android.Bean.event.EventType,
	 *      com.melverio.android.Bean.event.Event)
	 */
	@Override
	public void onEvent(EventType type, Event event) {
		if (type == EventType.showUserInfo) {
			// The profile is cached and the header redrawn.
			userInfo = UserApi.getInstance().state.userInfo;
			userInfoView.refreshUserInfo();
		} else if (type == EventType.homeInitInfoChange) {
			AuctionBidInfo boardInfo = UserApi.getInstance().state.initInfo;
			bidPanelView.showBoardInfo(boardInfo);
			goodsListView.homeConfig = boardInfo;
			ArrayList payGoods = boardInfo.getBidList();
			// An empty pay goods list hides the grid. Otherwise a fresh pay-type adapter is set
			// and the grid child is shown in its frame layout.
			if (payGoods.size() == 0) {
				goodsListView.setVisibility(View.GONE);
			} else {
				goodsListView.setVisibility(View.VISIBLE);
				goodsListView.gridAdapter = new GoodsListAdapter(goodsListView.context, payGoods, GoodsType.pay);
				goodsListView.gridView.setAdapter(goodsListView.gridAdapter);
				goodsListView.frameLayout.showView(R.id.home_goods_grid);
			}
			incomeView.showIncome(boardInfo);
		} else if (type == EventType.login) {
			UserApi.getInstance().loadMyInfo();
			UserApi.getInstance().loadInitList();
		} else if (type == EventType.logout) {
			// Logout redraws the header and hides the three data-driven sections; their contents
			// stay until the next init info event.
			userInfoView.refreshUserInfo();
			bidPanelView.setVisibility(View.GONE);
			goodsListView.setVisibility(View.GONE);
			incomeView.setVisibility(View.GONE);
		} else if (type == EventType.bid) {
			// Bid and buyFreeNum events trigger the same two reloads.
			UserApi.getInstance().loadInitList();
			UserApi.getInstance().loadMyInfo();
		} else if (type == EventType.buyFreeNum) {
			UserApi.getInstance().loadInitList();
			UserApi.getInstance().loadMyInfo();
		}
	}
	
	/**
	 * @see com.melverio.android.UI.Common.BaseFragment#onPause()
	 */
	@Override
	public void onPause() {
		super.onPause();
	}
	
	/**
	 * @see com.melverio.android.UI.Common.BaseFragment#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Runs on first display after onCreateView as well as on each return. While logged in, the
		// profile and init list are refreshed every time the fragment resumes.
		if(App.getInstance().isLoggedIn()){
			UserApi.getInstance().loadMyInfo();
			UserApi.getInstance().loadInitList();
		}
	}
}
