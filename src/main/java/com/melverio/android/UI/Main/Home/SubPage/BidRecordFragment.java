/*
 * Lists one kind of the user's bid records, paid or free, in a pull-to-refresh grid that loads
 * more pages when pulled from the end. onCreateView shows the loading state and requests page 1.
 * onResult then reads the cached records for recordType from UserApi's shared state and shows
 * either the empty view or a new adapter over those items. pullUp requests the page after the
 * cached maxPage, and the same onResult rebuilds the grid from whatever the state then holds.
 */
package com.melverio.android.UI.Main.Home.SubPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melverio.android.Bean.auction.BidListBean;
import com.melverio.android.Model.api.GoodsType;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.Model.entity.AuctionRecord;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.R;
import com.melverio.android.UI.Common.BaseFragment;
import com.melverio.android.UI.Common.CustomFrameLayout;
import com.melverio.android.UI.Main.Home.adapter.BidRecordAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public class BidRecordFragment extends BaseFragment implements ResultCallback, PullToRefreshBase.OnRefreshListener{
    private GoodsType recordType;
    /**
     * stateLayout switches among the loading, empty and list views by id.
     */
    private CustomFrameLayout stateLayout;
    private PullToRefreshGridView refreshGrid;

    // For the system, which re-creates the fragment after a restart; onCreate reads the type back.
    public BidRecordFragment() {
    }

    /**
     * recordType decides which cached records a result reads and which page counter pullUp
     * advances. It is kept in the arguments too, for a re-created fragment.
     */
    public BidRecordFragment(GoodsType recordType) {
        this.recordType = recordType;
        Bundle arguments = new Bundle();
        arguments.putSerializable("recordType", recordType);
        setArguments(arguments);
    }

    @Override
    public final void onResult(ApiResult result) {
        // The pull-up spinner ends on every reply, a failed one too, so the next pull can load.
        refreshGrid.onRefreshComplete();
        // The reply is shown only when both the request and the BidListBean succeed. Otherwise the
        // view keeps its current state, for example the loading view on the first load.
        if(result.isOk()) {	if(((BidListBean) result.bean).isSuccess()) {
            AuctionRecord records = null;
            // A recordType other than free or pay returns without changing the view.
            if(recordType == GoodsType.free) {
                //抢榜记录
                records = UserApi.getInstance().state.freeBids;
            } else if(recordType == GoodsType.pay) {
                //实物记录
                records = UserApi.getInstance().state.payBids;
            } else return;

            // The count comes from the cached state, not from the reply, so the empty view shows
            // only when the cache holds 0 items.
            if(records.getItems().size() == 0) {
                //无物品
                stateLayout.showView(R.id.bid_record_empty);
            } else {
                //有物品
                boolean hasMore = records.hasMore();
                // Once hasMore is false, pulling stays off until the view is created again.
                if(!hasMore) {
                    refreshGrid.setMode(PullToRefreshBase.Mode.DISABLED);
                }
                // A new adapter is built on every successful reply instead of updating the old
                // one, so the grid shows exactly the cached items at that moment.
                BidRecordAdapter adapter = new BidRecordAdapter(getActivity(), records.getItems(), recordType);
                refreshGrid.setAdapter(adapter);
                stateLayout.showView(R.id.bid_record_list_layout);
            }
        }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordType = (GoodsType) getArguments().getSerializable("recordType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 设置布局
        super.onCreateView(inflater, container, savedInstanceState);
        setContentLayout(R.layout.frag_bid_records);
        stateLayout = (CustomFrameLayout) findView(R.id.bid_layout_frame);
        stateLayout.setList(new int[]{R.id.bid_loading_layout, R.id.bid_record_empty, R.id.bid_record_list_layout});
        // The loading view stays until the first successful reply.
        stateLayout.showView(R.id.bid_loading_layout);

        refreshGrid = (PullToRefreshGridView) findView(R.id.bid_record_list_layout);
        refreshGrid.setOnRefreshListener(this);
        refreshGrid.setShowIndicator(false);
        // PULL_FROM_END allows only the pull-up gesture at the bottom of the grid, which leads to
        // pullUp.
        refreshGrid.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // getLoadingLayoutProxy(false, true) targets only the end (footer) loading layout, the one
        // used with PULL_FROM_END.
        refreshGrid.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载");
        refreshGrid.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在载入");
        refreshGrid.getLoadingLayoutProxy(false, true).setReleaseLabel("放开以加载");
        // Page numbers start at 1. This first request uses the same onResult as later pages.
        UserApi.getInstance().loadBidRecords(1, recordType, this);


        return rootView;
    }
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // The mode is PULL_FROM_END or DISABLED, so the footer case is the one that leads to a
        // load.
        if (refreshGrid.isFooterShown()) {
            //上拉加载
            pullUp();
        } else {
            refreshGrid.isHeaderShown();
        }
    }

    private void pullUp() {
        UserApi userApi = UserApi.getInstance();
        GoodsType type = recordType;
        // loadPage stays 1 for a type other than free or pay. For example, with freeBids.maxPage
        // at 2, a pull on the free list requests page 3.
        int loadPage = 1;
        if (type == GoodsType.free) {
            loadPage = userApi.state.freeBids.maxPage + 1;
        } else if (type == GoodsType.pay) {
            loadPage = userApi.state.payBids.maxPage + 1;
        }
        //读取记录
        userApi.loadBidRecords(loadPage, type, this);
    }
}
