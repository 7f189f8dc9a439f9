/*
 * Shows one goods item in one of three panels chosen by the detail's auction status: 1 gives a
 * round page, 2 a waiting item view with bidders and a draw countdown, and 3 a card. Each panel is
 * built the first time it is needed and kept for reuse. showGoodsState clears the container, adds
 * the chosen panel and records panelState. showBidPanel slides a bid panel over the round page
 * only from that state.
 */
package com.melverio.android.UI.Main.GoodsGuess;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Model.api.GoodsType;
import com.melverio.android.Model.api.GuessType;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.request.AnimatorUtils;
import com.melverio.android.Model.request.DebugLog;
import com.melverio.android.UI.Common.BaseFragment;
import com.melverio.android.UI.Main.GoodsGuess.SubPage.GoodsGuessBidView;
import com.melverio.android.UI.Main.GoodsGuess.SubPage.GoodsGuessCard;
import com.melverio.android.UI.Main.GoodsGuess.SubPage.GoodsGuessItemView;
import com.melverio.android.UI.Main.GoodsGuess.SubPage.GoodsGuessRoundPage;

import java.util.ArrayList;

public class OneGoodsDetailFragment extends BaseFragment {
	ViewGroup container;
	GoodsGuessRoundPage pagePanel;
	GoodsGuessBidView bidPanel;
	private GoodsGuessItemView waitPanel;
	private GoodsGuessCard announcedPanel;
	/**
	 * Null until the first showGoodsState call; a status other than 1 to 3 leaves it at its
	 * previous value.
	 */
	GoodsDetailPanelState panelState;
	private GoodsItem goodsData;

	// For the system, which re-creates the fragment after a restart; onCreateView reads the
	// arguments back.
	public OneGoodsDetailFragment() {
		super();
	}

	public OneGoodsDetailFragment(GoodsItem goodsData) {
		super();
		this.goodsData = goodsData;
		Bundle arguments = new Bundle();
		arguments.putSerializable("goodsData", goodsData);
		setArguments(arguments);
	}

	//显示商品状态
	public final void showGoodsState(GoodsItem item) {
		this.goodsData = item;
		// The item must have a detail with template info; the status is read from it both here and
		// in the switch.
		DebugLog.log("========auction_status===========" + item.getDetail().tplInfo.auctionStatus);
		// Cleared before the switch, so a status outside 1 to 3 leaves the container empty.
		container.removeAllViews();
		// 按竞拍状态切换面板
		switch(item.getDetail().tplInfo.auctionStatus) {
			case 1: {
				if(pagePanel == null) {
					pagePanel = new GoodsGuessRoundPage(getActivity());
				}
				pagePanel.bind(item);
				pagePanel.resume();
				container.addView(pagePanel.view);
				panelState = GoodsDetailPanelState.goodsStatePanel;
				break;
			}
			case 2: {
				if(waitPanel == null) {
					waitPanel = new GoodsGuessItemView(getActivity());
				}
				waitPanel.goodsItem = item;
				waitPanel.recordRow.setItem(item);
				if(item.getPayType() == GoodsType.pay) {
					// Pay items get the period in front of the name, e.g. period 3 gives "第3期:"
					// and then the name; other pay types keep the title as it was.
					waitPanel.titleText.setText("第"+item.getAuctionNum()+"期:"+item.getGoodsName());
				} else if(item.getPayType() == GoodsType.free) {
					waitPanel.titleText.setText(item.getGoodsName());
				}
				ModelProvider.getImageLoader().loadImage(waitPanel.goodsImage, item.getPic(), 64);
				waitPanel.priceText.setText("￥"+item.getMarketPrice());
				waitPanel.contentView.setVisibility(View.GONE);

				ArrayList bidUsers = item.getDetail().bidUsers;
				waitPanel.recordRow.bindRecords(bidUsers);
				// The countdown runs to the draw time in the detail's template info.
				waitPanel.countdownTimer.start(item.getDetail().tplInfo.getDrawingTime());

				container.addView(waitPanel.view);
				panelState = GoodsDetailPanelState.goodsWaitPanel;
				break;
			}
			case 3: {
				if(announcedPanel == null) {
					announcedPanel = new GoodsGuessCard(getActivity());
				}
				announcedPanel.bind(item);
				container.addView(announcedPanel.view);
				panelState = GoodsDetailPanelState.goodsAnnouncedPanel;
				break;
			}
		}
	}

	//显示竞拍面板
	public final void showBidPanel(GuessType guessType) {
		// Only from the round page: a call while the bid panel is shown, or from the waiting or
		// card panel, slides nothing.
		if(panelState == GoodsDetailPanelState.goodsStatePanel) {
			panelState = GoodsDetailPanelState.goodsBidPanel;
			if(bidPanel == null) {
				bidPanel = new GoodsGuessBidView(getActivity());
				container.addView(bidPanel.view);
				bidPanel.setBackListener(new GoodsDetailSubPageListener(this));
			}
			// showGoodsState clears the container, so a kept bid panel is put back here.
			if(bidPanel.view.getParent() == null) {
				container.addView(bidPanel.view);
			}
			// Bound on every opening, so a kept panel shows the item showGoodsState stored last.
			bidPanel.bindGoods(goodsData);
			int height = container.getHeight();
			AnimatorUtils.slideViews(pagePanel.view, bidPanel.view, height, false);
		}

		// In the other states the bid panel may never have been built; the guess type is then
		// dropped.
		if(bidPanel != null) {
			bidPanel.onGoodsAction(guessType);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the countdown's running flag on destroy; only the waiting panel has a countdown.
		if(waitPanel != null && waitPanel.countdownTimer != null) {
			waitPanel.countdownTimer.running = false;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		setContentLayout(R.layout.fragment_page_layout);

		this.container = (ViewGroup) findView(R.id.container);

		// Reads the item from the arguments rather than the field, so a re-created fragment shows
		// it too.
		showGoodsState((GoodsItem) getArguments().getSerializable("goodsData"));

		return rootView;
	}

}
