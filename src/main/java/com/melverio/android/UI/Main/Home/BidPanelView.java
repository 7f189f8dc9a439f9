/*
 * Drives the home bidding panel, which has a bid-info panel and a free-record area that slide past
 * each other when either tab is tapped. showBoardInfo caches the board info, fills the labels, and
 * rebuilds the free-record grid and a fresh FreeTicketDialog. It also sets the action button's
 * label and animators. The one-key button opens that dialog once the board has ended; otherwise it
 * sends a oneKeyBid request behind a spinner. onResult then reloads the init list and floats a +n
 * gain label, or defers a failure to OneKeyBidCallback. onClick reads the cached board info, so
 * showBoardInfo is expected to run first.
 */
package com.melverio.android.UI.Main.Home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.AuctionBidInfo;
import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.util.DelayUtil;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api.GoodsType;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.Model.request.AnimatorUtils;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.DebugLog;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.UI.Common.BaseView;
import com.melverio.android.UI.Common.CustomFrameLayout;
import com.melverio.android.UI.Main.Home.SubPage.FreeTicketDialog;
import com.melverio.android.UI.Main.Home.adapter.GoodsListAdapter;
import com.melverio.android.UI.period.Navigator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.daimajia.easing.Glider;
import com.daimajia.easing.Skill;

import java.util.ArrayList;

public final class BidPanelView extends BaseView implements View.OnClickListener, ResultCallback {
	// -- 变量:常量
	private static final int DEFAULT_ANIM_DURATION = 450;
	
	// -- 变量:控件或动画
	View loadingView;
	private View bidTabButton;
	private View freeTabButton;
	private View bidTabIndicator;
	// 免费记录的指示器
	private View freeTabIndicator;
	private View bidPanel;
	private View oneKeyBidButton;
	private View ruleButton;            // (规则) 免费机会详情
	private TextView gainText;
	private TextView boardNameText;
	private TextView rankText;
	private TextView hintText;
	/**
	 * Package-private, like loadingView, so ReceiveAnimationListener can show this button again
	 * and hide the spinner when the loading animation ends.
	 */
	TextView actionButton;
	private CustomFrameLayout switchLayout; // 标签切换

	// -- 变量:私有
	// 当前所在的tab: 拾宝or免费记录
	private BidTab currentTab;
	// 缓存铜版相关信息
	private AuctionBidInfo boardInfo;
	// ids of the running button animators
	private long alphaAnimator;
	/**
	 * Each id comes from an AnimatorUtils start call. It is passed back to stopAnimation in
	 * resetAnimations and before every new start in restartAnimations.
	 */
	private long scaleXAnimator;
	private long scaleYAnimator;
	
	// 详情页面
	private FreeTicketDialog ticketDialog = new FreeTicketDialog(context);
	private GoodsListAdapter recordAdapter;
	private GridView recordGrid;
	
	// -- 构造方法
	public BidPanelView(Context context) {
		super(context);
		inflateLayout(R.layout.view_main_home_bid_panel);
		
		bidTabButton = findViewById(R.id.tv_bid_info);
		freeTabButton = findViewById(R.id.tv_free_record);
		bidTabIndicator = findViewById(R.id.slide_bid_info_indicator);
		freeTabIndicator = findViewById(R.id.slide_free_record_indicator);
		
		gainText = (TextView) findViewById(R.id.tv_bonus_gain_invisible);
		hintText = (TextView) findViewById(R.id.tv_info_hint_invisible);
		boardNameText = (TextView) findViewById(R.id.tv_board_name);
		rankText = (TextView) findViewById(R.id.tv_rank);
		switchLayout = (CustomFrameLayout) findViewById(R.id.layout_info_content);
		bidPanel = findViewById(R.id.rl_home_bid_panel);
		recordGrid = (GridView) findViewById(R.id.home_record);
		recordGrid.setFocusable(false);
		
		loadingView = findViewById(R.id.layout_loading);
		actionButton = (TextView) findViewById(R.id.tv_bid_or_about);
		ruleButton = findViewById(R.id.free_detail);
		oneKeyBidButton = findViewById(R.id.write_bidding_time);
		// 设置按钮背景透明度
		((GradientDrawable) oneKeyBidButton.getBackground()).setAlpha(100);
		
		// gainText stays hidden until onResult reports a one-key bid increase above zero.
		gainText.setVisibility(View.GONE);
		hintText.setVisibility(View.GONE);
		
		// switchLayout holds three children: the board list, the empty placeholder and the record
		// grid. showView picks which one is displayed.
		switchLayout.setList(new int[] { R.id.lv_bid_boards, R.id.tv_board_empty, R.id.home_record });
		switchLayout.showView(R.id.lv_bid_boards);
		
		bidTabButton.setOnClickListener(this);
		freeTabButton.setOnClickListener(this);
		oneKeyBidButton.setOnClickListener(this);
		ruleButton.setOnClickListener(this);
		// currentTab is still null here, so this first call passes the early return. Before layout
		// view.getWidth() is 0, so the slides run from 0 to 0 and the record area is set invisible
		// instead.
		switchTab(BidTab.bid_info);
	}
	
	// -- 方法:公共
	
	public void showBoardInfo(AuctionBidInfo boardInfo) {
		setVisibility(View.VISIBLE);
		this.boardInfo = boardInfo;
		boardNameText.setText(boardInfo.getMyRank().money + "铜板");
		// A freeRank of 0 shows a not-yet-joined label. Any other value is shown as a place, for
		// example 3 becomes 第3名.
		if (boardInfo.getMyRank().freeRank == 0) {
			rankText.setText("还未参与");
		} else {
			rankText.setText("第" + boardInfo.getMyRank().freeRank + "名");
		}
		
		ArrayList freeBids = boardInfo.getFreeBidList();
		this.recordAdapter = new GoodsListAdapter(context, freeBids, GoodsType.free);
		recordGrid.setAdapter(recordAdapter);
		
		// With no free bids the placeholder is shown with white text; otherwise the record grid is
		// shown.
		if (freeBids.size() == 0) {
			switchLayout.showView(R.id.tv_board_empty);
			TextView empty = (TextView) findViewById(R.id.tv_invest_board_empty);
			empty.setTextColor(Color.WHITE);
			empty.setText("你还未参与今日抢榜");
		} else {
			switchLayout.showView(R.id.home_record);
		}
		
		boolean isEnd = boardInfo.isEnd();
		int gainMoneyNum = boardInfo.getMyRank().gainMoneyNum;
		int buyGainNum = boardInfo.getMyRank().buyGainNum;
		int freeGainNum = boardInfo.getFreeGainNum();
		// A new dialog is built on each call. configure takes the end flag and three counts, and
		// the dialog's action string, read below, picks the button label.
		ticketDialog = new FreeTicketDialog(context);
		ticketDialog.configure(isEnd, gainMoneyNum, buyGainNum, freeGainNum);
		ticketDialog.setOnActionListener(new TicketActionListener(this));
		
		// For an ended board, receive, use and see each set their own label and start the blink
		// and pulse. Any other action leaves the label and animators as they were. Before the end,
		// the animators are stopped and the one-key label is shown.
		if (isEnd) {
			if (ticketDialog.action.equals("receive")) {
				actionButton.setText("领取铜板");
				restartAnimations();
			} else if (ticketDialog.action.equals("use")) {
				actionButton.setText("使用机会");
				restartAnimations();
			} else if (ticketDialog.action.equals("see")) {
				actionButton.setText("购买机会");
				restartAnimations();
			}
		} else {
			resetAnimations();
			actionButton.setText("一键抢榜");
		}
	}
	
	/**
	 * @see com.melverio.android.Model.request.ResultCallback#onResult(com.melverio.android.Model.request.ApiResult)
	 */
	@Override
	public void onResult(ApiResult result) {
		if (result.key.equals(Endpoint.oneKeyBid.getName())) {
			ApiResponse response = (ApiResponse) result.bean;
			if (response.isSuccess()) {
				// The init list is reloaded on any success. Only an increase above 0 shows the
				// gain label.
				int increase = response.json.optInt("bid_goods_num");
				DebugLog.log("====bid_goods_num========" + increase);
				UserApi.getInstance().loadInitList();
				
				if (increase > 0) {
					gainText.setVisibility(View.VISIBLE);
					gainText.setText("+" + increase);
					AnimatorSet gainAnimation = new AnimatorSet();
					gainAnimation.playTogether(Glider.glide(Skill.Linear, DEFAULT_ANIM_DURATION,
							ObjectAnimator.ofFloat(gainText, "alpha", 1.f, 0.f)));
					// The label starts 30 px below its current translation and rises back to it
					// while fading from 1 to 0. With translationY 0 it moves from 30 to 0.
					float fromY = gainText.getTranslationY() + 30;
					float toY = gainText.getTranslationY();
					gainAnimation.playTogether(Glider.glide(Skill.Linear, DEFAULT_ANIM_DURATION,
							ObjectAnimator.ofFloat(gainText, "translationY", fromY, toY)));
					// The set's 2000 ms duration is applied to each child animator, so the fade
					// and the rise both run for 2 seconds.
					gainAnimation.setDuration(2000);
					gainAnimation.start();
				}
			} else {
				// A failed response is handed to OneKeyBidCallback after 300 ms.
				DelayUtil.runDelayed(new OneKeyBidCallback(this, response), 300);
			}
		}
	}
	
	/**
	 * reset animator state after receive count ending
	 * 
	 */
	public void resetAnimations() {
		// Stops the three animators, then restores the constructor's background alpha of 100 and a
		// scale of 1 on the action button.
		AnimatorUtils.stopAnimation(alphaAnimator);
		AnimatorUtils.stopAnimation(scaleXAnimator);
		AnimatorUtils.stopAnimation(scaleYAnimator);
		((GradientDrawable) oneKeyBidButton.getBackground()).setAlpha(100);
		actionButton.setScaleX(1.f);
		actionButton.setScaleY(1.f);
	}
	
	/**
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_bid_info:
			switchTab(BidTab.bid_info);
			break;
		case R.id.tv_free_record:
			switchTab(BidTab.free_record);
			break;
		
		case R.id.write_bidding_time:
			// An ended board opens the ticket dialog built by showBoardInfo. Otherwise the button
			// is swapped for a spinner, which ReceiveAnimationListener swaps back, and the request
			// is sent with this panel as its callback.
			if (boardInfo.isEnd()) {
				ticketDialog.showDialog();
			} else {
				actionButton.setVisibility(View.GONE);
				loadingView.setVisibility(View.VISIBLE);
				Animation loadAnimator = AnimationUtils.loadAnimation(context, R.anim.loading_infinite_rotate);
				loadAnimator.setAnimationListener(new ReceiveAnimationListener(this));
				loadingView.startAnimation(loadAnimator);
				UserApi.getInstance().refresh(Endpoint.oneKeyBid, null, this);
			}
			break;
		
		case R.id.free_detail:
			Navigator.openFreeDetail(context);
			break;
		}
	}
	
	// -- 方法:私有
	
	private void switchTab(BidTab switchTo) {
		// Tapping the current tab again does nothing, so the slide is not replayed.
		if (switchTo == currentTab) {
			return;
		}
		int width = 0;
		
		if (switchTo == BidTab.bid_info) {
			bidTabIndicator.setVisibility(View.VISIBLE);
			freeTabIndicator.setVisibility(View.INVISIBLE);
			// With width 720, switchLayout slides from 0 to 720 off to the right while bidPanel
			// slides from -720 to 0. With width 0 nothing moves, so the record area is hidden
			// instead.
			width = view.getWidth();
			switchLayout.setVisibility(View.VISIBLE);
			bidPanel.setVisibility(View.VISIBLE);
			switchLayout.setTranslationY(0);
			bidPanel.setTranslationY(0);
			
			if (width == 0) {
				switchLayout.setVisibility(View.INVISIBLE);
				bidPanel.setVisibility(View.VISIBLE);
			}
			
			AnimatorSet recordSlide = new AnimatorSet();
			recordSlide.playTogether(Glider.glide(Skill.ExpoEaseOut, DEFAULT_ANIM_DURATION,
					ObjectAnimator.ofFloat(switchLayout, "translationX", 0.0F, width)));
			recordSlide.setDuration(DEFAULT_ANIM_DURATION);
			recordSlide.start();
			AnimatorSet panelSlide = new AnimatorSet();
			panelSlide.playTogether(Glider.glide(Skill.ExpoEaseOut, DEFAULT_ANIM_DURATION,
					ObjectAnimator.ofFloat(bidPanel, "translationX", -width, 0.0F)));
			panelSlide.setDuration(DEFAULT_ANIM_DURATION);
			panelSlide.start();
		} else if (switchTo == BidTab.free_record) {
			bidTabIndicator.setVisibility(View.INVISIBLE);
			freeTabIndicator.setVisibility(View.VISIBLE);
			// This mirrors the case above. With width 720, switchLayout enters from 720 to 0 and
			// bidPanel leaves from 0 to -720; with width 0, bidPanel is hidden instead.
			width = view.getWidth();
			switchLayout.setVisibility(View.VISIBLE);
			bidPanel.setVisibility(View.VISIBLE);
			switchLayout.setTranslationY(0);
			bidPanel.setTranslationY(0);
			
			if (width == 0) {
				switchLayout.setVisibility(View.VISIBLE);
				bidPanel.setVisibility(View.INVISIBLE);
			}
			AnimatorSet recordSlide = new AnimatorSet();
			recordSlide.playTogether(Glider.glide(Skill.ExpoEaseOut, DEFAULT_ANIM_DURATION,
					ObjectAnimator.ofFloat(switchLayout, "translationX", width, 0.0F)));
			recordSlide.setDuration(DEFAULT_ANIM_DURATION);
			recordSlide.start();
			
			AnimatorSet panelSlide = new AnimatorSet();
			panelSlide.playTogether(Glider.glide(Skill.ExpoEaseOut, DEFAULT_ANIM_DURATION,
					ObjectAnimator.ofFloat(bidPanel, "translationX", 0.0F, -width)));
			panelSlide.setDuration(DEFAULT_ANIM_DURATION);
			panelSlide.start();
		}
		currentTab = switchTo;
	}
	
	private void restartAnimations() {
		// Stops the animators behind the stored ids before replacing those ids with the new ones
		// from startBlink and startPulse.
		AnimatorUtils.stopAnimation(alphaAnimator);
		AnimatorUtils.stopAnimation(scaleXAnimator);
		AnimatorUtils.stopAnimation(scaleYAnimator);
		alphaAnimator = AnimatorUtils.startBlink((GradientDrawable) oneKeyBidButton.getBackground(), "alpha");
		scaleXAnimator = AnimatorUtils.startPulse(actionButton, "scaleX");
		scaleYAnimator = AnimatorUtils.startPulse(actionButton, "scaleY");
	}
}
