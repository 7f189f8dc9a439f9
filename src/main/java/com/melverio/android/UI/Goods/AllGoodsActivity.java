/*
 * Shows a goods catalogue as a category list beside a paged result list, with a keyword search
 * that reuses the result list. Requests go to the page model, and answers come back through
 * onGoodsList while the activity is registered on the goods channel, between onResume and onPause.
 * When no categories are cached, the first answer only fills in the categories and selects the
 * first one, which starts the real goods load. The fields searchMode, keyword, selectedCategory
 * and nextPage decide what onRefresh and onLoadMore request next.
 */
package com.melverio.android.UI.Goods;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.framework.listener.BidListener;
import com.melverio.android.Bean.core.callback.CallResult;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Bean.init.ModelProvider;
import com.melverio.android.Model.entity.AuctionRecord;
import com.melverio.android.Model.entity.BaseInfo;
import com.melverio.android.Model.entity.Dashboard;
import com.melverio.android.Model.entity.Lottery;
import com.melverio.android.UI.Common.BaseActivity;
import com.melverio.android.UI.Custom.ExListView;
import com.melverio.android.UI.Custom.RefreshListener;
import com.melverio.android.UI.Main.GoodsGuess.OneGoodsDetailActivity;
import com.melverio.android.UI.period.ViewUtils;

import java.util.List;

/**
 * 所有商品管理频道
 */
public class AllGoodsActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, BidListener, RefreshListener {

	private ListView categoryList = null;
	private TabAdapter categoryAdapter = null; // 一级类目

	ExListView pullListView = null;
	private PriceAdapter resultAdapter = null; // 当前分类中商品

	/**
	 * Category entries are cast to Lottery when selected; the list is null until the page model
	 * has cached it.
	 */
	private List categories = null;
	private List pageItems = null;
	/**
	 * Page number that onLoadMore asks for, set from the last result page as its maxPage plus one.
	 */
	private int nextPage = 1;

	private Lottery selectedCategory = null;

	private View emptyView = null;
	View loadingView = null;
	private EditText searchInput = null;

	private String keyword = "";
	/**
	 * Set to true when a non-empty search starts and back to false by loadGoods; refresh,
	 * load-more and result handling all branch on it.
	 */
	private boolean searchMode = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_filter);
		setActivityAnimation(R.anim.left_in, R.anim.left_out);
		setBackView(findViewById(R.id.back_layout));
		categoryList = (ListView) findViewById(R.id.list_view);

		pullListView = (ExListView) findViewById(R.id.result_list);
		searchInput = (EditText) findViewById(R.id.search_edittext);

		emptyView = findViewById(R.id.empty_layout);
		loadingView = findViewById(R.id.loading_view);
		loadingView.setBackgroundResource(R.color.default_bg_block);
		TextView labelView = (TextView) findViewById(R.id.loading_label);
		Resources res = getResources();
		labelView.setTextColor(res.getColor(R.color.default_dark_blue));

		categories = ModelProvider.getPageModel().getGoodsList();
		categoryAdapter = new TabAdapter(AllGoodsActivity.this, categories);
		categoryList.setAdapter(categoryAdapter);
		// Only pull-up loading is used, and onGoodsList turns it on for each page that reports
		// more.
		pullListView.setPullRefreshEnable(false);

		resultAdapter = new PriceAdapter(this);
		pullListView.setAdapter(resultAdapter);

		if (categories == null) {
			// 未缓存时先加载分类数据
			ModelProvider.getPageModel().loadGuessList();
		} else {
			// An empty category list makes get(0) throw; the exception is swallowed,
			// selectedCategory stays null, and loadGoods falls back to the empty category id.
			try {
				selectedCategory = (Lottery) categories.get(0);
			} catch (Exception e) {
			}
			loadGoods();
		}
		// 设置Item点击事件
		categoryList.setOnItemClickListener(this);
		pullListView.setOnItemClickListener(this);
		pullListView.setXListViewListener(this);

		ViewUtils.setClickListener(this, R.id.btn_search, this);
	}

	/**
	 * Leaves search mode and asks for page 1 of the selected category, hiding the list behind the
	 * loading view until onGoodsList answers.
	 */
	private void loadGoods() {
		searchMode = false;
		pullListView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		if (selectedCategory != null) {
			ModelProvider.getPageModel().loadCategoryGoods(selectedCategory.cateId, 1, true);
		} else {
			ModelProvider.getPageModel().loadCategoryGoods("", 1, true);
		}

	}

	@Override
	public final void onShopChanged(GoodsItem goods) {
	}

	@Override
	public final void onGoodsList(List goodsList) {
		pullListView.stopLoadMore();
		pullListView.stopRefreshing(); // 刷新读取结束
		// Returning skips showing this first answer, because loadGoods starts a new request for
		// the first category; if the categories are still null or empty, the answer is handled
		// below as goods.
		if (categories == null) {
			// 分类首次加载完成后模型才发起首页，此时补上分类列表并加载第一个分类
			categories = ModelProvider.getPageModel().getGoodsList();
			if (categories != null && !categories.isEmpty()) {
				categoryAdapter.setItems(categories);
				selectedCategory = (Lottery) categories.get(0);
				loadGoods();
				return;
			}
		}
		if (goodsList != null && !goodsList.isEmpty()) {
			showEmptyState(false);

			// The goodsList argument is only tested for emptiness; the page shown is read back
			// from the model under the category id, or under the empty key in search mode.
			String name = selectedCategory != null ? selectedCategory.cateId : "";
			if (searchMode) {
				pullListView.setVisibility(View.GONE);
				name = "";
			}
			AuctionRecord page = ModelProvider.getPageModel().getSearchResult(name);
			if (page != null) {
				pageItems = page.getItems();
				// For example, a page with maxPage 2 sets nextPage to 3, so the next pull-up asks
				// for page 3.
				nextPage = page.maxPage + 1;
				pullListView.setPullLoadEnable(page.hasMore());
			} else {
				pullListView.setPullLoadEnable(false);
			}
			// When the model returns no page, pageItems keeps the earlier page's items and those
			// are set again.
			if (pageItems != null) {
				resultAdapter.setItems(pageItems);
			}
			// 延迟执行列表显示
			new Handler().postDelayed(new AllGoodsShowRunnable(this), 500);
		} else {
			// A null or empty answer shows the empty view and hides the loading view right away,
			// without the delayed runnable.
			showEmptyState(true);
			loadingView.setVisibility(View.GONE);
		}
	}

	private void showEmptyState(boolean show) {
		pullListView.setVisibility(show ? View.GONE : View.VISIBLE);
		emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * Reloads page 1 of whatever is showing: the keyword search or the selected category.
	 */
	@Override
	public final void onRefresh() {
		if (searchMode) {
			ModelProvider.getPageModel().searchGoods(keyword, 1, true);
		} else {
			ModelProvider.getPageModel().loadCategoryGoods(selectedCategory != null ? selectedCategory.cateId : "", 1, true);
		}
	}

	@Override
	public final void onLoadMore() {
		if (searchMode) {
			ModelProvider.getPageModel().searchGoods(keyword, nextPage, false);
		} else {
			ModelProvider.getPageModel().loadCategoryGoods(selectedCategory != null ? selectedCategory.cateId : "", nextPage, false);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_search:
			// 搜索商品
			keyword = searchInput.getText().toString();
			// A blank keyword does nothing, so the current mode and list stay as they are.
			if (!TextUtils.isEmpty(keyword)) {
				searchMode = true;
				ModelProvider.getPageModel().searchGoods(keyword, 1, true);
				emptyView.setVisibility(View.GONE);
				pullListView.setVisibility(View.GONE);
				loadingView.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Both lists use this handler, so the clicked item's type decides the action: a Lottery
	 * switches category and a BaseInfo opens its detail page. A goodsId that is not a whole number
	 * throws NumberFormatException, which the catch logs, and no page opens.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		try {
			Object item = parent.getAdapter().getItem(position);
			if (item instanceof Lottery) {
				selectedCategory = (Lottery) item;
				categoryAdapter.setSelectedPosition(position);
				loadGoods();
			} else if (item instanceof BaseInfo) {
				int goodsId= Integer.parseInt(((BaseInfo)item).goodsId);
				Intent intent = new Intent(AllGoodsActivity.this, OneGoodsDetailActivity.class);
				intent.putExtra("", goodsId);
				startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		// Goods-channel events reach this activity only while it is resumed.
		EventBus.getInstance().unregister(ObserverKey.OBSERVER_GOODS, this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		EventBus.getInstance().register(ObserverKey.OBSERVER_GOODS, this);
		super.onResume();
	}

	@Override
	public final void onDashboard(Dashboard board) {}

	@Override
	public final void onResult(CallResult result, GoodsItem goodsItem, String goodsCode) {

	}
}
