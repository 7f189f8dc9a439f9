/*
 * Pages through the users who bid on one goods period. onCreateView requests page 1 from
 * GoodsDetailManager. Each onResult whose key matches the getBidUser endpoint appends that page to
 * bidUsers, then shows either the empty view or the list. Loading more asks for the page after
 * bidUsers.maxPage and stays enabled only while hasMore reports more pages. Tapping a row opens
 * BidRecordDetailActivity with that bidder's uid as a String extra.
 */
package com.melverio.android.UI.GoodsDeatil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melverio.android.Bean.auction.BidPageBean;
import com.melverio.android.Bean.auction.BidRecord;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api2.GoodsDetailManager;
import com.melverio.android.Model.entity.AuctionRecord;
import com.melverio.android.Model.entity.CountInfo;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.DebugLog;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.R;
import com.melverio.android.UI.Common.BaseFragment;
import com.melverio.android.UI.Common.CustomFrameLayout;
import com.melverio.android.UI.Custom.ExListView;
import com.melverio.android.UI.Custom.RefreshListener;
import com.melverio.android.UI.Goods.BidRecordDetailActivity;
import com.melverio.android.UI.GoodsDeatil.adapter.BidUserAdapter;

import java.util.ArrayList;

/**
 * 猜数字用户
 */
public class GoodsDetailBidUserFragment extends BaseFragment implements AdapterView.OnItemClickListener, ResultCallback, RefreshListener {

    /**
     * Switches between the loading, empty and list views; it is set up in onCreateView before any
     * request is sent.
     */
    private CustomFrameLayout frameLayout;

    private ExListView listView;

    /**
     * Static, so every instance shares it, and the most recently created view sets its value.
     */
    public static GoodsItem goodsItem;
    /**
     * Accumulates every page received; nothing in this class resets it, so results build up across
     * pages.
     */
    public AuctionRecord bidUsers = new AuctionRecord();
    private BidUserAdapter adapter = null;

    private int goodsId;
    private int periodNum;


    public GoodsDetailBidUserFragment() {
    }

    /**
     * The item is kept in the arguments, so a fragment the system re-creates has it too; goodsId
     * and periodNum are copied from it when the view is made and used for every page request.
     */
    public GoodsDetailBidUserFragment(GoodsItem goodsItem) {
        Bundle args = new Bundle();
        args.putSerializable("goodsItem", goodsItem);
        setArguments(args);
    }

    @Override
    public void onResult(ApiResult result) {
        // Results for any other endpoint are ignored.
        if (result.key.equals(Endpoint.getBidUser.getName())) {
            BidPageBean bean = (BidPageBean) result.bean;
            ArrayList<BidRecord> items = bean.getBidList();
            CountInfo info = bean.getPageInfo();
            // The page is appended before the size check, so the empty view shows only when no
            // page so far has had items.
            bidUsers.addPage(items, info);

            if (bidUsers.getItems().size() == 0) {
                // 显示无数据
                frameLayout.showView(R.id.custom_frame_view_none);
            } else {
                // Re-evaluated on every page, so load-more switches off once the last page has
                // arrived.
                listView.setPullLoadEnable(bidUsers.hasMore());
                frameLayout.showView(R.id.custom_frame_view_content_listview);
                // The adapter receives the whole accumulated list, not only this page.
                adapter.setItems(bidUsers.getItems());
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Asks for the page after maxPage. Page 1 is requested from onCreateView.
        GoodsDetailManager.getInstance().requestBidUsers(goodsId, periodNum, bidUsers.maxPage + 1, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Overwrites the static goodsItem from this instance's arguments, so the ids used by later
        // requests come from it.
        goodsItem = (GoodsItem) getArguments().getSerializable("goodsItem");
        goodsId = goodsItem.getGoodsId();
        periodNum = goodsItem.getAuctionNum();
        setContentLayout(R.layout.fragment_goods_detail_bid);

        frameLayout = (CustomFrameLayout) findView(R.id.custom_frame_view);
        frameLayout.setList(new int[]{
                R.id.custom_frame_view_loading_id,
                R.id.custom_frame_view_none,
                R.id.custom_frame_view_content_listview});
        // Loading stays visible until the first onResult switches to the empty or content view.
        frameLayout.showView(R.id.custom_frame_view_loading_id);

        // 设置没有数据的文字提示
        TextView none = (TextView) findView(R.id.custom_frame_empty_text);
        none.setTextColor(getResources().getColor(R.color.color3));
        none.setText("本期商品暂无用户猜数字\n快去猜数字吧~");

        listView = (ExListView) findView(R.id.custom_frame_view_content_listview);
        listView.setOnItemClickListener(this);
        listView.setPullRefreshEnable(false);

        // 初始化列表数据
        adapter = new BidUserAdapter(getActivity(), goodsItem);
        listView.setAdapter(adapter);
        listView.setXListViewListener(this);
        // Requested after the adapter and listener are attached, so the reply has a list to fill.
        GoodsDetailManager.getInstance().requestBidUsers(goodsId, periodNum, 1, this);

        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions are offset by one from adapter indices here: position 1 reads record 0.
        BidRecord detail = (BidRecord) adapter.getItem(position - 1);
        DebugLog.log(detail.getUid());
        Context activity = getActivity();
        String uid = "" + detail.getUid();
        Intent intent = new Intent(activity, BidRecordDetailActivity.class);
        intent.putExtra("uid", uid);
        activity.startActivity(intent);
    }
}
