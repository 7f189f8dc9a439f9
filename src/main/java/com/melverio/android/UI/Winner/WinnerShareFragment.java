/*
 * Share-orders tab in an XListView. The order model loads share orders with this fragment as the
 * callback: page one on view creation and refresh (true), the next page on load-more (false).
 * onResult stops the list indicators, builds the notice from the count info, sets load-more from
 * hasMore, and shows either the empty view or the order list. It then posts
 * WinnerShareHideRunnable one second later. Tapping a GoodsDetail item opens
 * WinnerShareDetailActivity for that item's shareOrderId.
 */
package com.melverio.android.UI.Winner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.util.RichTextBuilder;
import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.entity.GoodsBase;
import com.melverio.android.Model.entity.GoodsDetail;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.util.ToastUtil;
import com.melverio.android.UI.period.StatsTracker;
import com.me.maxwin.view.XListView;
import com.me.maxwin.view.IXListViewListener;
import com.waterfall.list.view.internal.OnItemClickListener;
import com.waterfall.list.view.internal.WaterfallAdapterView;

import java.util.List;

public class WinnerShareFragment extends Fragment implements OnItemClickListener, ResultCallback, IXListViewListener {
    /**
     * On failure it is hidden at once; after an ok result it is left to the
     * WinnerShareHideRunnable posted on it.
     */
    View loadingView;
    private View emptyView;
	private XListView listView = null;
	/**
	 * Empty until the first ok result; setUserVisibleHint writes whatever it holds at that moment.
	 */
	private String notice = "";
	private WinnerGalleryAdapter adapter;
	
	@Override
    public final void onResult(final ApiResult result) {
	    
		listView.stopRefresh();
        listView.stopLoadMore();
		
		// A failure leaves the notice, the list and the empty view as they were.
		if (!result.isOk()) {
		    ToastUtil.show(getActivity(), "数据加载失败");
		    loadingView.setVisibility(View.GONE);
		    return;
		}
        
        // Unlike the other tabs, a non-null count also writes the notice straight to the shared
        // view while this tab is shown; a null count only stores the zero text.
        CountInfo countInfo = ModelProvider.getOrderModel().shareOrders.info;
        if (countInfo != null) {
            // A total of 35 puts 35 into the count sentence.
            notice = "截止至今已有共" + countInfo.total + "个晒单\n\n" +
                "郑重说明: 所有晒单数据均绝对真实有效，欢迎监督，任何个人和公司不能用于商业转载。";
            if (getUserVisibleHint()) WinnerFragment.noticeView.setText(notice);
        } else {
            notice = "截止至今已有共0个晒单\n\n" +
                "郑重说明: 所有晒单数据均绝对真实有效，欢迎监督，任何个人和公司不能用于商业转载。";
        }
        
		// The list comes from the order model, not from the result passed in.
		List orderList = ModelProvider.getOrderModel().getOrderList();
		listView.setPullLoadEnable(
            ModelProvider.getOrderModel().shareOrders.hasMore()
        );
		
		if (orderList == null || orderList.isEmpty()) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
			adapter.setItems(orderList);
		}
		
		// Posted on loadingView with a 1000 ms delay, twice the 500 ms that the detail activity
		// uses.
		loadingView.postDelayed(new WinnerShareHideRunnable(this), 1000);
    }
	
	@Override
	public final void onRefresh() {
	    ModelProvider.getOrderModel().loadShareOrders(this, true);
	}

	@Override
	public final void onLoadMore() {
	    ModelProvider.getOrderModel().loadShareOrders(this, false);
	}

    @Override
    public final void onItemClick(final WaterfallAdapterView adapterView, final int location) {

        // Only GoodsDetail items open the detail. Any other item type, a null item or a null
        // adapter (caught as NullPointerException) returns without doing anything.
        GoodsBase winner = null;

        try {
            Object item = adapterView.getAdapter().getItem(location);
            if (item instanceof GoodsDetail) winner = (GoodsDetail) item;
            if (winner == null) return;
        }
        catch (NullPointerException ex) {
            return;
        }
        Context activity = getActivity();
        // The item's shareOrderId is sent as the "id" extra that WinnerShareDetailActivity puts into its
        // query.
        String id = winner.shareOrderId;
        // The stats event is logged before the detail activity starts.
        StatsTracker.trackEventForVersion("ordersharedetail_enter");

        Intent intent = new Intent(activity, WinnerShareDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
	    
		View contentView = inflater.inflate(R.layout.fragment_winner_share, container, false);
		this.loadingView = contentView.findViewById(R.id.loading_view);
		this.emptyView = contentView.findViewById(R.id.empty_view);
        emptyView.setBackgroundResource(R.drawable.bg_circular_white);
		
        TextView loadingText = (TextView) this.loadingView.findViewById(R.id.loading_text);
        String startColor = getResources().getString(R.color.white);
        RichTextBuilder builder = new RichTextBuilder();
        builder.clear();
        builder.append("正在获取", startColor);
        loadingText.setText(builder.build());
        
		
		listView = (XListView) contentView.findViewById(R.id.share_list_view);
		adapter = new WinnerGalleryAdapter(getActivity());
		
		listView.setAdapter(adapter);
		// Load-more starts enabled here, unlike the other tabs, until a result sets it from
		// hasMore.
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		
		// Unlike the latest-draws tab, this loads once when the view is created, not on every
		// resume.
		ModelProvider.getOrderModel().loadShareOrders(this, true);
		
		return contentView;
	}
	
	@Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            WinnerFragment.noticeView.setText(notice);
        }
    }
}
