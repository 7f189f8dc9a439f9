/*
 * Shows the winner users of one goods period in a pull-to-refresh list. While the page is visible
 * it listens on OBSERVER_GOODS and asks the page model to load the goods by the activity's static
 * goodsId and period. The answer arrives through onDashboard, which reads the detail back from the
 * page model, publishes its guess range for WinnerAdapter, and fills the list or shows the empty
 * view. A pull-to-refresh repeats the same load, and the other BidListener callbacks do nothing.
 */
package com.melverio.android.UI.Goods;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.framework.listener.BidListener;
import com.melverio.android.Bean.core.callback.CallResult;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Bean.init.ModelProvider;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Model.entity.Dashboard;
import com.melverio.android.UI.Custom.ExListView;
import com.melverio.android.UI.Custom.RefreshListener;

import java.util.List;

/**
 * 商品中奖用户Fragment
 *
 */
public class GoodsWinnerFragment extends Fragment implements BidListener, RefreshListener {
	private ExListView listView = null;
	private WinnerAdapter adapter = null;
	/**
	 * Guess range (auction_max_num) of the winner detail, overwritten on every load. WinnerAdapter parses it as an int when
	 * binding rows, so it must hold an integer string before any row is shown.
	 */
	public static String period = null; 
	
	private Dashboard winnerInfo = null;
	
	private View loadingView = null;
	private View emptyView = null;

	@Override
	public final void onResult(CallResult result, GoodsItem goods, String keyword) {
	}

	@Override
	public final void onShopChanged(GoodsItem goods) {
	}

	@Override
	public final void onDashboard(Dashboard winners) {
		// Both indicators are stopped, so whichever gesture started the load, its spinner ends
		// once data arrives.
		listView.stopRefreshing();
		listView.stopLoadMore();
		// The detail is looked up in the page model by the activity's static goodsId and period,
		// so GoodsWinnerProcessActivity.onCreate must have set both first.
		winnerInfo = ModelProvider.getPageModel().getGoodsByKey(GoodsWinnerProcessActivity.goodsId, GoodsWinnerProcessActivity.period);
		// This is set before adapter.setItems below, so the rows bound by that call parse the new
		// range.
		GoodsWinnerFragment.period = winnerInfo.detail.auctionMaxNum;
		
		// Null or empty winnerUsers show the empty view and leave the adapter's earlier rows as they
		// were.
		List list = winnerInfo.winnerUsers;
		if (list != null && !list.isEmpty()) {
			emptyView.setVisibility(View.GONE);
			adapter.setItems(list);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
		// The loading view is hidden whether or not any winners came back.
		loadingView.setVisibility(View.GONE);
	}

	@Override
	public final void onGoodsList(List list) {
	}

	@Override
	public final void onRefresh() {
		// Repeats the visible-page load; the result comes back through onDashboard, which ends the
		// refresh spinner.
		ModelProvider.getPageModel().loadGoodsByKey(GoodsWinnerProcessActivity.goodsId, GoodsWinnerProcessActivity.period);
	}

	@Override
	public final void onLoadMore() {
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, 
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_goods_winner, 
				container, false);
		loadingView = view.findViewById(R.id.loading_container);
		emptyView = view.findViewById(R.id.empty);
		// The shared empty layout gets gray text and a message saying this period has no winners.
		TextView tv = (TextView) emptyView.findViewById(R.id.empty_text);
		tv.setTextColor(getResources().getColor(R.color.lightGray));
		tv.setText("本期商品无中奖用户");
		
		listView = (ExListView) view.findViewById(R.id.winner_list);
		listView.setPullRefreshEnable(true);
		adapter = new WinnerAdapter(getActivity());
		listView.setAdapter(adapter);
		// Pull-to-refresh and load-more gestures are routed to onRefresh and onLoadMore here.
		listView.setXListViewListener(this);
		return view;
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Registering comes before the load, so the event carrying the result reaches this
		// fragment.
		if (isVisibleToUser) {
			EventBus.getInstance().register(ObserverKey.OBSERVER_GOODS, this);
			ModelProvider.getPageModel().loadGoodsByKey(GoodsWinnerProcessActivity.goodsId, 
    				GoodsWinnerProcessActivity.period);
		} else {
			// A hidden page stops receiving goods events, so only the visible one updates.
			EventBus.getInstance().unregister(ObserverKey.OBSERVER_GOODS, this);
		}
	}

	@Override
	public void onDestroy() {
		// A page closed while visible gets no hidden hint, so it unregisters here.
		EventBus.getInstance().unregister(ObserverKey.OBSERVER_GOODS, this);
		super.onDestroy();
	}
}
