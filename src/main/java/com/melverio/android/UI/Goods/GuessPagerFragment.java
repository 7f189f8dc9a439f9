/*
 * One guess page for a goods item. A child container shows either a bid fragment or a state
 * fragment, chosen by showBid, and onHistoryCleared switches between them when OBSERVER_GUESS
 * events arrive while the page is visible. Creating the view resets the page to the state fragment
 * and requests the goods detail. While the page is resumed, a Handler runs GuessRefreshRunnable
 * after 1 s and then every 10 s, and onPause cancels that loop.
 */
package com.melverio.android.UI.Goods;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melverio.android.R;
import com.melverio.android.Bean.framework.listener.BidProgressListener;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Bean.init.ModelProvider;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Model.category.GameType;
import com.melverio.android.Model.entity.BaseInfo;

public class GuessPagerFragment extends Fragment implements BidProgressListener {
	private boolean isFree = false;
	private boolean isPreview = false;
	Object item = null;
	private String guessInfo = null;
	
	private boolean showBid = false;
	private GameType bidParams = null;
	
	/**
	 * The handler is package-visible because GuessRefreshRunnable reposts itself through it. A
	 * null handler means no refresh loop is running.
	 */
	Handler handler = null;
	private Runnable refreshTask = null;
	
	public GuessPagerFragment(boolean free, boolean preview, Object goodsItem, String guess) {
		isFree = free;
		isPreview = preview;
		item = goodsItem;
		guessInfo = guess;
	}
	
	/**
	 * Replaces whatever child fragment is in bid_state_container. A commit can throw once the
	 * fragment's state is saved; the exception is printed and the old content stays.
	 */
	private void replaceContent() {
			
			FragmentTransaction ft = getChildFragmentManager().beginTransaction();
			
			if(showBid) {
				ft.replace(R.id.bid_state_container, new GoodsBidFragment(isFree, item, bidParams));
			} else {
				ft.replace(R.id.bid_state_container, new GoodsStateFragment(isFree, isPreview, item, guessInfo));
			}
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
			try {
				ft.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		
	}
	
	@Override
	public final void onProgress() {
	}
	
	/**
	 * 设置竞拍状态
	 */
	@Override
	public final void onHistoryCleared(boolean isBiding) {
		// Worked through: false always swaps in a fresh state fragment, even if one is shown
		// already. True while showBid is already true returns early, so the live bid fragment is
		// not recreated. True from false swaps in a bid fragment.
		if(!isBiding) {
			showBid = false;
		} else {
			if(showBid){
				return;
			} else {
				showBid = true;
			}
		}
		
		replaceContent();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, 
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_guess_pager, container, false);
		
		// Each new view starts on the state fragment, whatever showBid was before the view was
		// destroyed.
		showBid = false;
		replaceContent();
		
		if(item != null) {
			// item must be a BaseInfo, or this cast fails.
			BaseInfo goods = (BaseInfo) item;
			// The detail is requested by the item's goodsId and auctionNum; the result reaches
			// listeners through the page model.
			ModelProvider.getPageModel().loadGoodsByKey(goods.goodsId, goods.auctionNum);
		}
		
		return view;
	}
	
	@Override
	public void onPause() {
		// Cancelling the pending task and clearing the handler lets onResume start exactly one new
		// loop. Without this, two loops could run after a pause and resume.
		if(handler != null) {
			handler.removeCallbacks(refreshTask);
			refreshTask = null;
			handler = null;
		}
		
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// A loop is started only when none exists, and its first run comes after 1000 ms.
		if(handler == null) {
			handler = new Handler();
		    refreshTask = new GuessRefreshRunnable(this);
		    handler.postDelayed(refreshTask, 1000L);
		}
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// Here item must also be a GoodsItem. The page becomes the current goods and listens
			// for guess events only while visible.
			ModelProvider.getPageModel().setShopLocation((GoodsItem) item);
			// The page is made the current shop location and the search history is reloaded before
			// it starts listening.
			ModelProvider.getSearchHistoryModel().loadHistory();
			EventBus.getInstance().register(ObserverKey.OBSERVER_GUESS, this);
		} else {
			// Hidden pages stop reacting to guess events, so only the visible page swaps its
			// content.
			EventBus.getInstance().unregister(ObserverKey.OBSERVER_GUESS, this);
		}
	}

	@Override
	public void onDestroy() {
		// A page closed while visible gets no hidden hint, so it unregisters here.
		EventBus.getInstance().unregister(ObserverKey.OBSERVER_GUESS, this);
		super.onDestroy();
	}
}
