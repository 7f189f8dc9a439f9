/*
 * Shows one goods item's bid records for a user: onCreate asks the page model for them, and the
 * answer arrives in onResult while the activity is registered on the goods channel. The goods item
 * is read from a static field of GoodsDetailBidUserFragment, so that field must be set before this
 * activity starts; the user id comes from the uid intent extra.
 */
package com.melverio.android.UI.Goods;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.melverio.android.R;
import com.melverio.android.Bean.framework.listener.BidListener;
import com.melverio.android.Bean.core.callback.CallResult;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Bean.init.ModelProvider;
import com.melverio.android.Model.entity.Dashboard;
import com.melverio.android.UI.Common.BaseActivity;
import com.melverio.android.UI.GoodsDeatil.GoodsDetailBidUserFragment;

import java.util.List;

/**
 * 购买记录详细页
 */
public class BidRecordDetailActivity extends BaseActivity implements BidListener {

	private GuessedGoodsAdapter bidAdapter = null;
	private ListView bidList = null;
	private GoodsItem goodsItem = null;
	private String userId = "";

	private View emptyView;
	private View loadingView;

	@Override
	public final void onResult(CallResult result, GoodsItem goodsItem, String goodsCode) {
		// On success the adapter gets the model's list for this item and code and the loading view
		// is hidden; on failure the empty view is shown and the loading view stays visible.
		if (result.isSuccess()) {
			bidAdapter.setItems(ModelProvider.getPageModel().getGoodsList(goodsItem, goodsCode));
			loadingView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onShopChanged(GoodsItem goods) {}

	@Override
	public final void onDashboard(Dashboard board) {}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bid_record);

		setActivityAnimation(R.anim.left_in, R.anim.left_out);
		setBackView(findViewById(R.id.back_layout));

		userId = getIntent().getStringExtra("uid");
		goodsItem = GoodsDetailBidUserFragment.goodsItem;

		// The request goes out before the views and adapter that onResult uses exist, and the
		// activity only starts listening in onResume.
		ModelProvider.getPageModel().loadBidRecords(goodsItem, userId);

		loadingView = findViewById(R.id.loading_view);
		emptyView = findViewById(R.id.empty_layout);

		bidList = (ListView) findViewById(R.id.record_list);
		// 竞拍记录列表
		bidAdapter = new GuessedGoodsAdapter(this);
		bidList.setAdapter(bidAdapter);
	}

	@Override
	protected void onPause() {
		EventBus.getInstance().unregister(ObserverKey.OBSERVER_GOODS, this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		EventBus.getInstance().register(ObserverKey.OBSERVER_GOODS, this);
	}

	@Override
	public final void onGoodsList(List result) {}
}
