/*
 * Lets the user pick numbers for one goods item and submit them as a bid, showing the item, its
 * participation progress and the picked numbers. The picks live in the search history model, which
 * is shared state: grid clicks move a number into it, the delete button and a successful bid clear
 * it, and the grid is redrawn from it. Submitting places bids through the order model after login,
 * id and credit checks. Outcomes and live bid counts arrive as events on the user, goods and guess
 * channels while the fragment is resumed.
 */
package com.melverio.android.UI.Goods;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.framework.listener.BidListener;
import com.melverio.android.Bean.framework.listener.BidProgressListener;
import com.melverio.android.Bean.core.callback.CallResult;
import com.melverio.android.Bean.core.callback.OrderEventListener;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Bean.auction.UserProfile;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Bean.init.ModelProvider;
import com.melverio.android.Model.App.App;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.Model.category.GameType;
import com.melverio.android.Model.entity.DetailResult;
import com.melverio.android.Model.entity.Dashboard;
import com.melverio.android.Model.util.ToastUtil;
import com.melverio.android.UI.Common.ConfirmDialog;
import com.melverio.android.UI.Main.GoodsGuess.Adapter.GoodsTextAdapter;
import com.melverio.android.UI.period.ViewUtils;

import java.util.List;

/**
 * 商品竞拍界面
 */
public class GoodsBidFragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, BidListener, BidProgressListener, OrderEventListener {

	/**
	 * Shows the picked numbers, and its count is what countText displays.
	 */
	private GoodsTextAdapter guessAdapter = null;
	/**
	 * In auction mode the credit check before bidding is skipped.
	 */
	private boolean isAuction = false;
	private GoodsItem goods = null; // 商品本身信息
	private GameType bidParams = null;

	/**
	 * The user's credit, parsed at submit time; it keeps its last value, at first 0, when the
	 * credit text is not a number.
	 */
	private double maxAmount = 0; // 最高支付额度

	private GridView gridView = null; // 号码格子

	private ImageView coverImage = null; // 封面图片
	private TextView titleText = null;
	private TextView priceText = null;
	private TextView quantityText = null; // 份数
	private ProgressBar progressBar = null; // 参与进度展示控件
	private TextView progressText = null; // 参与进度展示文本
	private TextView countText = null; // 已选号码数

	/**
	 * The framework uses this constructor when it recreates the fragment, and the state then comes
	 * from the arguments bundle.
	 */
	public GoodsBidFragment() {
	}

	/**
	 * Storing the values as arguments lets onCreateView find them even after the fragment is
	 * recreated; goods must be a GoodsItem, or the cast throws ClassCastException.
	 */
	public GoodsBidFragment(boolean isAuction, Object goods, GameType bidParams) {
		Bundle args = new Bundle();
		args.putBoolean("isAuction", isAuction);
		args.putSerializable("goods", (GoodsItem) goods);
		args.putSerializable("bidParams", bidParams);
		setArguments(args);
	}

	/** 进度条设置数据 */
	private void showProgress(int count) {
		// A count of 0 hides the bar and its text. Otherwise the maximum is the item's
		// auctionMaxNum, raised to 1 when it is 0 so the bar never has a zero maximum. For
		// example, max 0 with count 5 gives a bar with max 1, which ProgressBar shows as full
		// because it clamps progress to the maximum.
		if (count == 0) {
			progressBar.setVisibility(View.GONE);
			progressText.setVisibility(View.GONE);
		} else {
			progressBar.setVisibility(View.VISIBLE);
			progressText.setVisibility(View.VISIBLE);
			int target = goods.getAuctionMaxNum();
			if (target == 0) {
				target = 1;
			}
			progressBar.setMax(target);
			progressBar.setProgress(count);
			progressText.setText("" + count + "" + ViewUtils.formatWinRate(target, count));
		}
	}

	/** 更新号码选取格子 */
	private void refreshGuessList(List codes) {
		// The count text is read back from the adapter after the new list is set, so it matches
		// what the grid shows.
		guessAdapter.setItems(codes);
		countText.setText("" + guessAdapter.getCount() + "");
	}

	@Override
	public final void onShopChanged(GoodsItem goods) {
		// A different goods item empties the grid shown here; the history model's list itself is
		// not cleared.
		if (!this.goods.isSameGoods(goods)) {
			refreshGuessList(null);
		}
	}

	@Override
	public final void onUserInfoLoaded() {
	};

	@Override
	public final void onBidResult(CallResult result) {
		// If the parent fragment is not visible to the user, the result is ignored, so only the
		// visible page shows a dialog.
		if (getParentFragment().getUserVisibleHint()) {
			// 竞拍完成，清空选中的号码
			ConfirmDialog dialog = new ConfirmDialog(getActivity());
			if (result.isSuccess()) {
				DetailResult detail = (DetailResult) result.result;
				if (isAuction) {
					// In auction mode only a string equal to the empty string counts as no credit,
					// while TextUtils.isEmpty below also counts null; any credit present is
					// appended to the message.
					if ("".equals(detail.credit)) {
						dialog.setMessage(result.message);
					} else {
						dialog.setMessage(result.message + "" + detail.credit);
					}
				} else {
					if (TextUtils.isEmpty(detail.credit)) {
						dialog.setMessage(result.message);
					} else {
						dialog.setMessage(result.message + "" + detail.credit);
					}
				}
				dialog.show();

				// A successful bid clears both the shared pick list and the grid, so the next bid
				// starts empty.
				ModelProvider.getSearchHistoryModel().clearHistory();
				refreshGuessList(null);
			} else {
				dialog.setMessage(result.message);
				dialog.show();
			}
		}
	};

	@Override
	public final void onResult(CallResult result, GoodsItem goodsItem, String goodsCode) {

	}

	@Override
	public final void onDashboard(Dashboard board) {}

	@Override
	public final void onBidCount(String goodsCode, int count) {
		// Counts arrive for any goods code, and only the code matching this item updates the bar.
		if (goods != null && goods.matchesKey(goodsCode)) {
			showProgress(count);
		}
	}

	@Override
	public final void onGoodsList(List result) {

	}

	@Override
	public final void onHistoryCleared(boolean toggle) {}

	@Override
	public final void onProgress() {}

	@Override
	public final void onCartResult(CallResult result) {}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.delete_button:
			// 清空选号列表
			ModelProvider.getSearchHistoryModel().clearHistory();
			refreshGuessList(null);
			break;
		case R.id.btn_random_num:
			// 随机选号: no model offers a random pick (nothing creates this fragment)
			break;
		// Without a login the click does nothing.
		case R.id.guess_button:
			// 提交投注
			if (App.getInstance().isLoggedIn()) {
				String prodId = "" + goods.getGoodsId();
				String auctionId = "" + goods.getAuctionNum();
				List numbers = ModelProvider.getSearchHistoryModel().getHistoryList();
				// 如果产品id或抽奖期数为空或者号码一个没选，则不能投注，并提示信息
				if (!TextUtils.isEmpty(prodId) && !TextUtils.isEmpty(auctionId)) {
					if (numbers != null && !numbers.isEmpty()) {
						// 如果需要支付额度小于账户拥有额度，则投注
						UserProfile profile = UserApi.getInstance().state.userInfo;
						try {
							// getCredit must be a number string; if it is not, the stack trace is
							// printed and the previous maxAmount is used.
							maxAmount = Double.parseDouble(profile.getCredit());
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
						// Each number costs 100, so 3 numbers need 300. Outside auction mode, a
						// credit of 250 silently blocks the bid, while 300 or more places it.
						double neededAmount = numbers.size() * 100;
						boolean enableBid = false;
						enableBid = isAuction ? true : enableBid;
						if (!enableBid && neededAmount > maxAmount) {} else {
							ModelProvider.getOrderModel().placeBids(prodId, auctionId, numbers);
						}
					} else {
						ToastUtil.show(getActivity(), "");
					}
				} else {
					ToastUtil.show(getActivity(), "");
				}

			}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Reads back what the three-argument constructor stored.
		isAuction = getArguments().getBoolean("isAuction");
		goods = (GoodsItem) getArguments().getSerializable("goods");
		bidParams = (GameType) getArguments().getSerializable("bidParams");
		View view = inflater.inflate(R.layout.fragment_goods_bid, container, false);

		coverImage = (ImageView) view.findViewById(R.id.empty_icon);
		titleText = (TextView) view.findViewById(R.id.name_text);
		priceText = (TextView) view.findViewById(R.id.desc_text);
		quantityText = (TextView) view.findViewById(R.id.quantity_text);

		progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
		progressText = (TextView) view.findViewById(R.id.progress_text);

		countText = (TextView) view.findViewById(R.id.count_text);
		gridView = (GridView) view.findViewById(R.id.cursor_grid);

		guessAdapter = new GoodsTextAdapter(getActivity(), null);
		gridView.setAdapter(guessAdapter);
		gridView.setOnItemClickListener(this);

		// 进行初始化点击事件
		ViewUtils.setClickListener(view, R.id.delete_button, this);
		ViewUtils.setClickListener(view, R.id.btn_random_num, this);
		ViewUtils.setClickListener(view, R.id.guess_button, this);
		// Without goods, the item views, progress and picked numbers are left unfilled. The image
		// loader comes from the Model.api ModelProvider, named in full because the imported
		// ModelProvider is the Bean.init one.
		if (goods != null) {
			// 加载商品图片
			com.melverio.android.Model.api.ModelProvider.getImageLoader().loadImage(coverImage, goods.getPic(), 64);
			titleText.setText("" + goods.getMarketPrice());
			priceText.setText("" + goods.getAuctionNum() + "" + goods.getGoodsName());
			quantityText.setText("" + goods.getAuctionMaxNum());
			// The current bid count comes from the order model, keyed by goods id and auction
			// number as strings.
			showProgress(ModelProvider.getOrderModel().getBidCount("" + goods.getGoodsId(), ""
					+ goods.getAuctionNum()));
			refreshGuessList(ModelProvider.getSearchHistoryModel().getHistoryList());
		}
		return view;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		try {
			Object item = parent.getAdapter().getItem(position);
			// Only String items count as picks, and exceptions from the adapter lookup are
			// swallowed.
			if (item instanceof String) {
				ModelProvider.getSearchHistoryModel().moveToHistory((String) item);
				// 更新选号列表
				refreshGuessList(ModelProvider.getSearchHistoryModel().getHistoryList());
			}
		} catch (Exception e) {}
	}

	@Override
	public void onPause() {
		// Unregisters from all three channels joined in onResume, so no events reach the fragment
		// while it is paused.
		EventBus.getInstance().unregister(ObserverKey.OBSERVER_GUESS, this);
		EventBus.getInstance().unregister(ObserverKey.OBSERVER_GOODS, this);
		EventBus.getInstance().unregister(ObserverKey.OBSERVER_USER, this);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		EventBus.getInstance().register(ObserverKey.OBSERVER_USER, this);
		EventBus.getInstance().register(ObserverKey.OBSERVER_GOODS, this);
		EventBus.getInstance().register(ObserverKey.OBSERVER_GUESS, this);
	}
}
