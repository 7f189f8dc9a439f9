/*
 * Shows the user's bid records in a pull-up grid, like BidRecordFreeFragment but with its own
 * request parameters and adapter. The first page is requested whenever the fragment becomes
 * visible, with pn 1 and is_free 0, and each footer pull asks for the following page through
 * GoodsBidParams. onResult handles only the result keyed homeBidRecordList and reads the page from
 * the home bid model's shared bidRecordList.
 */
package com.melverio.android.UI.Goods;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Model.api.GoodsType;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.entity.AuctionRecord;
import com.melverio.android.Model.util.ToastUtil;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.UI.Main.Home.adapter.BidRecordAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.HashMap;
import java.util.List;

/**
 * 公益参与记录
 */
public class BidRecordGoodsFragment extends Fragment implements ResultCallback,
		OnRefreshListener<GridView> {

	private PullToRefreshGridView gridView;
	private View emptyView;

	View loadingView;
	private BidRecordAdapter adapter;

	AuctionRecord pageData;

	private List items = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_bid_record_free, container, false);
		loadingView = view.findViewById(R.id.loading_view);

		emptyView = view.findViewById(R.id.empty_layout);
		TextView labelView = (TextView) emptyView.findViewById(R.id.empty_label);
		labelView.setTextColor(getResources().getColor(R.color.default_red_text));

		gridView = (PullToRefreshGridView) view.findViewById(R.id.price_list);
		// The adapter starts with no items and is given GoodsType.free.
		adapter = new BidRecordAdapter(getActivity(), null, GoodsType.free);
		gridView.setAdapter(adapter);
		gridView.setMode(Mode.PULL_UP_TO_REFRESH);

		gridView.getLoadingLayoutProxy(false, true).setPullLabel("");
		gridView.getLoadingLayoutProxy(false, true).setRefreshingLabel("");
		gridView.getLoadingLayoutProxy(false, true).setReleaseLabel("");

		gridView.setOnRefreshListener(this);
		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (this.getUserVisibleHint()) {
			// Page 1 with is_free set to 0, passed to the model as a raw map rather than a params
			// object.
			HashMap params = new HashMap();
			params.put("pn", 1);
			params.put("is_free", 0);
			ModelProvider.getHomeBidModel().loadHomeBidRecords(this, params);
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		if (gridView.isFooterShown()) {
			ModelProvider.getHomeBidModel().loadHomeBidRecords(this, new GoodsBidParams(this));
		}
	}

	@Override
	public final void onResult(ApiResult result) {
		// Results with other keys that reach this callback are ignored, errors included.
		if (result.matchesKey("homeBidRecordList")) {
			if (result.isOk()) {
				gridView.onRefreshComplete();
				pageData = ModelProvider.getHomeBidModel().bidRecordList;
				// When the page reports no more, pulling is disabled, so no further page is
				// requested.
				gridView.setPullToRefreshEnabled(pageData.hasMore());
				items = pageData.getItems();
				// On an empty page, loading gives way to the empty view, and the hide runnable is
				// still posted one second later.
				if (items == null || items.isEmpty()) {
					loadingView.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
				}
				loadingView.postDelayed(new GoodsBidHideRunnable(this), 1000);
			} else {
				// On failure only a toast is shown, and pageData and items keep their earlier
				// values.
				ToastUtil.show(getActivity(), "");
			}
		}
	}
}
