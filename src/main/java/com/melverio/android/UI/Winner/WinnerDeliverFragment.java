/*
 * Delivery-records tab. It requests page one from the order model when its view is created and on
 * pull-to-refresh, and the next page on load-more, with itself as the callback each time. onResult
 * stops the list's refresh indicators, copies the order model's logistics data into deliverData,
 * then shows the empty view or hands the items to the adapter. Whenever it becomes the visible
 * page it writes a fixed notice into WinnerFragment's shared notice view.
 */
package com.melverio.android.UI.Winner;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melverio.android.R;
import com.melverio.android.Model.entity.AuctionRecord;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.UI.Custom.ExListView;
import com.melverio.android.UI.Custom.RefreshListener;

import java.util.List;

public class WinnerDeliverFragment extends Fragment implements ResultCallback, RefreshListener {
    private View loadingView;
    private View emptyView;
    private ExListView listView;
    
    private WinnerDeliverAdapter adapter;
    
    /**
     * Package-visible so NextPageRequestParams can reach it; it stays null until the first ok
     * result.
     */
    AuctionRecord deliverData; 
    private List items = null;

	@Override
    public final void onResult(final ApiResult result) {
		listView.stopRefreshing();
		listView.stopLoadMore();
		// A failed result hides the loading view but leaves the list, the empty view and
		// deliverData as they were.
		if (!result.isOk()) { loadingView.setVisibility(View.GONE); return; }
		
		// Data is read from the shared order model, not the callback; NextPageRequestParams later
		// reads deliverData.maxPage to build the next request.
		deliverData = ModelProvider.getOrderModel().logistics;
		// Load-more stays enabled only while the loaded data reports more pages.
		listView.setPullLoadEnable(deliverData.hasMore());
		
		// If getItems throws, the exception is logged and items keeps its previous value.
		try { items = deliverData.getItems(); } catch (Exception ex) { ex.printStackTrace(); }
		if (items == null || items.isEmpty()) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
			adapter.setItems(items);
		}
		
		loadingView.setVisibility(View.GONE);
	}
	
	@Override
	public final void onRefresh() {
	    ModelProvider.getOrderModel().loadLogistics(
	        this, new InitialRequestParams(this)
        );
	}

	@Override
	public final void onLoadMore() {
	    ModelProvider.getOrderModel().loadLogistics(
	        this, new NextPageRequestParams(this)
        );
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_winner_list, container, false);
		loadingView = contentView.findViewById(R.id.loading_view);
		emptyView = contentView.findViewById(R.id.empty_view);
		emptyView.setBackgroundResource(R.drawable.bg_circular_white);
		
		listView = (ExListView) contentView.findViewById(R.id.list_view);
		adapter = new WinnerDeliverAdapter(getActivity());
		
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		
		// The first page is requested only after the views, adapter and listener are wired, so
		// onResult finds all of them set.
		ModelProvider.getOrderModel().loadLogistics(
		    this, new InitialRequestParams(this)
	    );
		return contentView;
	}
	
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        
        // Each time this tab becomes the visible page it rewrites the shared notice, replacing the
        // text another tab left there.
        if (getUserVisibleHint()) {
            WinnerFragment.noticeView.setText(
                "郑重说明: 所有发货记录均可在第三方物流网站或百度中查询发货详细，当天的发货数据可能有24小时的延迟。"
	        );
        }
    }
}
