/*
 * Lists the past periods of one goods item as a grid, highest number first. onCreateView reads the
 * item from its arguments and sets PeriodNumberAdapter's count to the detail's newestAuctionNum. A
 * tap opens that period's detail through Navigator with the goods id and the row id. With no
 * detail the grid stays empty.
 */
package com.melverio.android.UI.GoodsDeatil;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.melverio.android.Bean.auction.AuctionDetail;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.R;
import com.melverio.android.UI.Goods.PeriodNumberAdapter;
import com.melverio.android.UI.period.Navigator;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

/**
 * 往期记录
 */
public class GoodsDetailPeriodsFragment extends Fragment implements AdapterView.OnItemClickListener {

    private PullToRefreshGridView gridView = null;
    private PeriodNumberAdapter adapter = null;

    private GoodsItem goodsItem;
    private int goodsId;
    private int periodNum;


    public GoodsDetailPeriodsFragment() {
    }

    /**
     * Keeps the item in the arguments so a fragment the system re-creates can still read it in
     * onCreateView.
     */
    public GoodsDetailPeriodsFragment(GoodsItem goodsItem) {
        Bundle args = new Bundle();
        args.putSerializable("goodsItem", goodsItem);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        goodsItem = (GoodsItem) getArguments().getSerializable("goodsItem");
        goodsId = goodsItem.getGoodsId();
        periodNum = goodsItem.getAuctionNum();
        View v = inflater.inflate(R.layout.fragment_goods_detail_periods, container, false);
        // The loading view is hidden at once, because the count comes from the item and no request
        // is made.
        v.findViewById(R.id.custom_frame_view_loading_id).setVisibility(View.GONE);
        gridView = (PullToRefreshGridView) v.findViewById(R.id.goods_detail_periods_list);
        this.adapter = new PeriodNumberAdapter(getActivity());
        this.gridView.setAdapter(adapter);
        // Pull-to-refresh is off, since the rows are fixed by the count.
        this.gridView.setPullToRefreshEnabled(false);
        this.gridView.setOnItemClickListener(this);

        AuctionDetail detail = goodsItem.getDetail();
        if (detail != null) {
            // With newestAuctionNum 12, the rows show periods 12 down to 1.
            adapter.setCount(detail.newestAuctionNum);
        }

        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Any exception thrown while opening the period is swallowed, so a failed tap does
        // nothing.
        try {
            // id is the adapter's item id, which is the period number and not the grid position.
            Navigator.openOneGoodsDetail(this.getActivity(), this.goodsId, (int) id);
        } catch (Exception ignored) {

        }
    }
}
