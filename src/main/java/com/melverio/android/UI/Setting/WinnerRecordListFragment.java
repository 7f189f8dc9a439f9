/*
 * Shows one of the user's winning lists, chosen by type, and opens the detail screen for a tapped
 * row. The data lives in the shared UserApi state, not in the fragment. load() asks UserApi for a
 * page with this fragment as the callback, and onResult copies the whole accumulated record into
 * the adapter. Paging is driven by the list's load-more footer, which is switched on only while
 * the record reports more pages.
 */
package com.melverio.android.UI.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.Model.entity.AuctionRecord;
import com.melverio.android.Model.entity.ExtendedInfo;
import com.melverio.android.Model.entity.Item;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.UI.Custom.ExListView;
import com.melverio.android.UI.Custom.RefreshListener;
import com.melverio.android.UI.Setting.SubPage.WinningOperationActivity;
import com.melverio.android.UI.Setting.adapter.OrderListAdapter;

import java.util.List;

/**
 * 中奖记录的一个列表: "pay" lists the rounds won by guessing (UserApi.state.myAuction), "free" the
 * ranking rewards (UserApi.state.freeRewards). A row opens WinningOperationActivity.
 */
public class WinnerRecordListFragment extends Fragment implements ResultCallback, RefreshListener,
		AdapterView.OnItemClickListener {
	final WinningRecordFragment owner;
	final String type;
	ExListView listView;
	TextView emptyView;
	OrderListAdapter adapter;

	public WinnerRecordListFragment(WinningRecordFragment owner, String type) {
		this.owner = owner;
		this.type = type;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_winner_record_list, container, false);
		listView = (ExListView) root.findViewById(R.id.winner_record_list);
		emptyView = (TextView) root.findViewById(R.id.winner_record_empty);
		// Both pulls start off. Load-more is switched on later by onResult when the server reports
		// more pages, and pull-to-refresh stays off, which is why onRefresh does nothing.
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		adapter = new OrderListAdapter(getActivity(), type);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume reloads from page 1, so the list reflects changes made on the detail screen
		// opened from it.
		load(1);
	}

	private AuctionRecord record() {
		UserApi api = UserApi.getInstance();
		// Any value other than "free", including null, reads the guessing record.
		return "free".equals(type) ? api.state.freeRewards : api.state.myAuction;
	}

	private void load(int page) {
		if ("free".equals(type)) {
			UserApi.getInstance().loadFreeRewards(page, this);
		} else {
			UserApi.getInstance().loadMyAuction(page, this);
		}
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// The next page follows the highest page already joined into the record. For example,
		// after pages 1 and 2, maxPage is 2 and page 3 is requested.
		load(record().maxPage + 1);
	}

	@Override
	public void onResult(ApiResult result) {
		// A reply can arrive after the view is gone or the fragment is detached, and touching the
		// list then would fail.
		if (listView == null || getActivity() == null) {
			return;
		}
		// The load-more footer is stopped before the result check so a failed page does not leave
		// it spinning.
		listView.stopLoadMore();
		if (!result.isOk()) {
			return;
		}
		AuctionRecord record = record();
		List items = record.getItems();
		// The adapter receives the full accumulated list, not just the newest page, so earlier
		// pages stay visible.
		adapter.setItems(items);
		listView.setPullLoadEnable(record.hasMore());
		emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// the list has a header row, so positions are shifted by one
		int index = position - 1;
		// Taps on the header, or on a footer position past the last item, are ignored.
		if (index < 0 || index >= adapter.getCount()) {
			return;
		}
		Intent intent = new Intent(getActivity(), WinningOperationActivity.class);
		intent.putExtra("type", type);
		if ("free".equals(type)) {
			// Each list holds a different row type, so the extras that identify the row differ:
			// the ranking date for rewards, and the goods id plus round number for guessing
			// rounds.
			Item item = (Item) adapter.getItem(index);
			intent.putExtra("rank_date", item.rankDate);
		} else {
			ExtendedInfo item = (ExtendedInfo) adapter.getItem(index);
			intent.putExtra("goods_id", item.detail.goodsId);
			intent.putExtra("auction_num", item.detail.auctionNum);
		}
		startActivity(intent);
	}
}
