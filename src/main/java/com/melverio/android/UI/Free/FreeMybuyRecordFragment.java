/*
 * Shows the user's purchase records as a paged list. onResume and pull-to-refresh request the
 * first page, and load-more requests the next. Each request goes through
 * FreeBuyManager.loadFreeBuyList with this fragment as the callback, and onResult reads the
 * manager's freeBuyModel.
 */
package com.melverio.android.UI.Free;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.entity.AuctionRecord;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.UI.Custom.ExListView;
import com.melverio.android.UI.Custom.RefreshListener;

import java.util.List;

public class FreeMybuyRecordFragment extends Fragment implements ResultCallback, RefreshListener {
	
	AuctionRecord recordData;
	private View loadingView;
	private View emptyView;
	private ExListView recordList;
	private ExchangeRecordAdapter recordAdapter;
	
	@Override
	public final void onResult(ApiResult result) {
		// The refresh and load-more indicators stop before the result is checked, so a failed
		// request also clears them.
		recordList.stopLoadMore();
		recordList.stopRefreshing();
		loadingView.setVisibility(View.GONE);
		if(result.isOk()){
			recordData = ModelProvider.getFreeBuyManager().freeBuyModel;
			// Load-more is enabled only while the model reports more pages.
			recordList.setPullLoadEnable(recordData.hasMore());
			
			List items = recordData.getItems();
			if(items == null || items.isEmpty()){
				emptyView.setVisibility(View.VISIBLE);
			}else{
				emptyView.setVisibility(View.GONE);
				recordAdapter.setItems(items);
			}
		}
	}

	@Override
	public final void onRefresh() {
		ModelProvider.getFreeBuyManager().loadFreeBuyList(this ,new MybuyRecordFirstPageParams(this));
	}

	@Override
	public final void onLoadMore() {
		ModelProvider.getFreeBuyManager().loadFreeBuyList(this, new MybuyRecordNextPageParams(this));
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_free_mybuy_record, container, false);
        loadingView = contentView.findViewById(R.id.common_loading_straight);
        emptyView = contentView.findViewById(R.id.emptylayer);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.empty_message);
        emptyText.setTextColor(getResources().getColor(R.color.gray8e));
		emptyText.setText("您暂无抢榜次数\n购买记录");
        recordList = (ExListView) contentView.findViewById(R.id.mybuy_record_list);
        // Load-more stays off until the first result reports that more pages exist.
        recordList.setPullLoadEnable(false);
        recordAdapter = new ExchangeRecordAdapter(getActivity()); 
		recordList.setAdapter(recordAdapter);
		recordList.setXListViewListener(this);
		return contentView;
    }
    
	@Override
	public void onResume() {
		super.onResume();
		// The list is reloaded from the first page every time the fragment resumes.
		ModelProvider.getFreeBuyManager().loadFreeBuyList(this ,new MybuyRecordFirstPageParams(this));
	}
	
}
