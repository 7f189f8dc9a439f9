/*
 * Number-picking bid screen for a guessing round. A SelectionManager holds the chosen numbers, and
 * each change comes back through onSelectionChanged, which refills the grid and recomputes the
 * odds. Submitting locks the button and runs BidSubmitTask after a delay. The reply returns to
 * onResult, which re-enables the button and acts on the response code: it closes the page and
 * schedules a range refresh, offers to drop already-guessed numbers, shows a coin or free-ticket
 * dialog, opens the order screen, or shows an error. bindGoods must run before any selection
 * change or submit, since both read goodsItem.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.AuctionBidInfo;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Bean.auction.UserProfile;
import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.event.EventType;
import com.melverio.android.Bean.util.DelayUtil;
import com.melverio.android.Model.App.App;
import com.melverio.android.Model.api.BatchType;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api.GoodsType;
import com.melverio.android.Model.api.GuessType;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.api2.SelectionEvent;
import com.melverio.android.Model.api2.SelectionListener;
import com.melverio.android.Model.api2.SelectionManager;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.Model.util.ToastUtil;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.UI.Common.BaseView;
import com.melverio.android.UI.Common.CustomButton;
import com.melverio.android.UI.Common.ResultTipDialogBuilder;
import com.melverio.android.UI.Goods.GoodsOrderActivity;
import com.melverio.android.UI.Login.LoginView;
import com.melverio.android.UI.Main.GoodsGuess.Adapter.GoodsTextAdapter;
import com.melverio.android.UI.Main.Home.SubPage.FreeTicketDialog;
import com.melverio.android.UI.period.Navigator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 选拍页面(竞猜)
 */
public final class GoodsGuessBidView extends BaseView implements View.OnClickListener, AdapterView.OnItemClickListener, ResultCallback, SelectionListener {

	/**
	 * Set by bindGoods; the submit and refresh tasks read its id and round number.
	 */
	GoodsItem goodsItem;
	/**
	 * May be null; both call sites check it before notifying.
	 */
	private ActionListener backListener;
	private ImageView goodsImage;
	private TextView issueTitle;
	private ProgressBar progressBar;
	private TextView probabilityText;
	private TextView rangeText;
	private View clearButton;
	private GridView numberGrid;
	private TextView rewardText;
	private CustomButton cancelButton;
	private CustomButton submitButton;
	private GoodsTextAdapter numberAdapter;
	/**
	 * Holds the chosen numbers; it is public because ConfirmRemoveClickListener deselects
	 * duplicates through it.
	 */
	public SelectionManager numberSelection;
	/**
	 * Created the first time the free-goods path needs it, then reused for later dialogs.
	 */
	private FreeTicketDialog resultPopup;

	@Override
	public final void onClick(View button) {
		// One handler serves all three buttons, dispatched by view id.
		if (button.getId() == R.id.goodsguess_bid_clear) {
			// 清空
			this.numberSelection.clearSelection();
		} else if (button.getId() == R.id.goodsguess_bid_cancel) {
			// 返回
			this.numberSelection.clearSelection();
			if (backListener != null) {
				backListener.onAction(SubPageAction.click_backBut);
			}
		} else if (button.getId() == R.id.goodsguess_bid_submit) {
			// 提交
			submit();
		}
	}

	/**
	 * Package-private so the duplicate-number dialog can resubmit after deselecting. If not logged
	 * in, it opens the login view; an empty selection shows a toast; otherwise the button is
	 * locked and the request is sent 500 ms later.
	 */
	final void submit() {
		if (!App.getInstance().isLoggedIn()) {
			LoginView.createView(context, LoginView.class);
		} else if (this.numberSelection.selectedIds.size() == 0) {
			ToastUtil.show(context, "至少选择1个数字");
		} else {
			// Stays disabled until onResult sees the bid reply, which blocks repeat submits in the
			// meantime.
			submitButton.setEnabled(false);
			submitButton.setText("正在提交");
			DelayUtil.runDelayed(new BidSubmitTask(this), 500);
		}
	}

	public GoodsGuessBidView(Context context) {
		super(context);
		this.numberSelection = new SelectionManager();
		this.inflateLayout(R.layout.view_goodsguess_bid);
		// From here on, every selection change calls onSelectionChanged, which reads goodsItem, so
		// the selection must not change before bindGoods.
		this.numberSelection.setListener(this);
		// Find controls
		goodsImage = (ImageView) findViewById(R.id.goodsguess_image);
		issueTitle = (TextView) findViewById(R.id.goodsguess_title);
		rangeText = (TextView) findViewById(R.id.goodsguess_rangeText);
		numberGrid = (GridView) findViewById(R.id.goodsguess_bid_grid);
		clearButton = findViewById(R.id.goodsguess_bid_clear);
		cancelButton = (CustomButton) findViewById(R.id.goodsguess_bid_cancel);
		submitButton = (CustomButton) findViewById(R.id.goodsguess_bid_submit);
		progressBar = (ProgressBar) findViewById(R.id.goodsguess_bid_progressbar);
		probabilityText = (TextView) findViewById(R.id.goodsguess_bid_probabilityText);
		rewardText = (TextView) findViewById(R.id.goodsguess_bid_rewardText);

		// Initialize list
		numberAdapter = new GoodsTextAdapter(context, new ArrayList<String>());
		// Starts empty; onSelectionChanged replaces its items with the selected ids.
		numberGrid.setAdapter(numberAdapter);
		numberGrid.setOnItemClickListener(this);

		// button
		this.clearButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);
		this.submitButton.setOnClickListener(this);
	}

	public final void setBackListener(ActionListener backListener) {
		this.backListener = backListener;
	}

	public final void bindGoods(GoodsItem goods) {
		this.goodsItem = goods;
		// Resets the selection for the new goods before the labels are filled.
		this.numberSelection.reset(goods);
		this.issueTitle.setText("第" + goodsItem.getAuctionNum() + "期:" + goodsItem.getGoodsName());
		ModelProvider.getImageLoader().loadImage(this.goodsImage, goodsItem.getPic(), 64);
		// The range always starts at 1, e.g. a max of 100 shows 1 - 100.
		rangeText.setText("本商品猜数字范围 " + "1" + " - " + goodsItem.getAuctionMaxNum());
		// Free goods reward the max number in coins, and pay goods reward the item itself; any
		// other pay type keeps the earlier reward text.
		if (goodsItem.getPayType() == GoodsType.free) {
			rewardText.setText("奖励提示 : 猜中数字后可获得" + goodsItem.getAuctionMaxNum() + "个铜板");
		} else if (goodsItem.getPayType() == GoodsType.pay) {
			rewardText.setText("奖励提示 : 猜中数字后可获得该实物商品");
		}
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Click on one number(Value)
		String item = (String) numberAdapter.getItem(position);
		// Tapping a number in the grid removes it from the selection; the adapter holds ids as
		// strings, so it is parsed back to an int.
		this.numberSelection.removeSelection(Integer.parseInt(item));
	}

	@Override
	public final void onResult(ApiResult result) {
		final String bidKey = Endpoint.bid.getName();
		// Only the bid endpoint's reply is handled; replies with other keys are ignored.
		if (result.key.equals(bidKey)) {
			// Re-enabled on every bid reply, success or failure.
			submitButton.setEnabled(true);
			ApiResponse response = (ApiResponse) result.bean;
			if (response != null && response.isSuccess()) {
				// Successful
				this.numberSelection.clearSelection();
				submitButton.setText("提交");
				if (backListener != null) {
					backListener.onAction(SubPageAction.click_backBut);
				}
				EventBus.getInstance().postEvent(EventType.bid, null);
				// The range reload runs 800 ms after the bid event is posted.
				DelayUtil.runDelayed(new BidRefreshTask(this), 800);
			} else {
				submitButton.setText("提交");
				// Failure branches are chosen by response code; any code not listed shows the
				// server's message, or a generic error text if there is none.
				if (response.code == 701) {
					Navigator.showRaceStatusDialog(context);
				} else if (response.code == 628) {
					JSONObject json = response.json;
					JSONArray errorList1 = json.optJSONArray("error_list1");
					JSONArray errorList2 = json.optJSONArray("error_list2");
					// The total of both lists goes into the dialog title; continue drops the
					// listed numbers and resubmits, while cancel only closes the dialogs.
					int total = errorList1.length() + errorList2.length();
					// 已猜过的数字: 询问是否剔除后继续提交
					ResultTipDialogBuilder.createWithLayout(context, R.layout.dialog_result_tip)
							.setViewReadyListener(new DuplicateNumberDialogBinder(this, total))
							.setTitle("确认操作")
							.setNegativeButton("继续", new ConfirmRemoveClickListener(this, errorList1, errorList2))
							.setPositiveButton("取消", new DismissDialogClickListener(this));
				} else if (response.code == 603) {
					// For free goods, the server's user_status decides: if is_end is set, the
					// free-ticket dialog shows the gain counts; otherwise a message compares the
					// cached coin balance with the number of selected guesses.
					if (goodsItem.getPayType() == GoodsType.free) {
						JSONObject json = response.json;
						JSONObject userStatus = json.optJSONObject("user_status"); // 用户活动当前状态
						boolean isEnd = userStatus.optBoolean("is_end");
						int gainMoneyNum = userStatus.optInt("gain_money_num");
						int buyGainNum = userStatus.optInt("buy_gain_num");
						int freeGainNum = userStatus.optInt("free_gain_num");
						if (isEnd) {
							if (resultPopup == null) {
								resultPopup = new FreeTicketDialog(context);
							}
							resultPopup.configure(isEnd, gainMoneyNum, buyGainNum, freeGainNum);
							resultPopup.showDialog();
						} else {
							AuctionBidInfo bidInfo = UserApi.getInstance().state.initInfo;
							// Nothing is shown when there is no cached bid info or rank.
							if (bidInfo != null && bidInfo.getMyRank() != null) {
								showErrorDialog("当前铜板只有" + bidInfo.getMyRank().money + "个", "不够猜" + numberSelection.selectedIds.size() + "次");
							}
						}
					} else if (goodsItem.getPayType() == GoodsType.pay) {
						// Counts the comma-separated parts of the joined selection, e.g. "3,17,42"
						// gives 3.
						int bidnum = numberSelection.joinSelected().toString().split(",").length;
						double credit = 0;
						UserProfile userProfile = UserApi.getInstance().state.userInfo;
						// An unparsable credit string leaves credit at 0 instead of stopping the
						// order screen from opening.
						try {
							credit = Double.parseDouble(userProfile.getCredit());
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
						String selectedNumStr = numberSelection.joinSelected().toString();
						// Pay goods go to the order screen with the bid count, the credit, the
						// goods item and the joined number string.
						Intent intent = new Intent(context, GoodsOrderActivity.class);
						intent.putExtra("bidnum", bidnum);
						intent.putExtra("credit", credit);
						Bundle bundle = new Bundle();
						bundle.putSerializable("goodsItem", goodsItem);
						bundle.putString("selectedNumStr", selectedNumStr);
						intent.putExtras(bundle);
						context.startActivity(intent);
					}
				} else {
					final String error = response.hasMessage() ? response.getMessage() : "出现异常情况";
					showErrorDialog(error, "");
				}
			}
		}
	}

	/**
	 * title goes into the dialog's title and message into its message. The only button closes all
	 * result dialogs.
	 */
	private void showErrorDialog(String title, String message) {
		// The binder fills the title and message into the layout once the dialog view is inflated.
		ResultTipDialogBuilder.createWithLayout(context, R.layout.dialog_result_tip)
				.setViewReadyListener(new ErrorDialogBinder(this, title, message))
				.setTitle("提交失败")
				.setNegativeButton("返回", new DismissDialogClickListener(this));
	}

	public final void onGoodsAction(GuessType action) {
		// Maps each guess mode to a selection call. The selected value is an Integer for random
		// and end-number modes and a BatchType for batch; the self mode uses tag and defaultIndex
		// instead.
		if (action == GuessType.GT_Random) {
			this.numberSelection.selectRandom((Integer) action.getSelectedValue());
		} else if (action == GuessType.GT_Batch) {
			this.numberSelection.selectBatch((BatchType) action.getSelectedValue());
		} else if (action == GuessType.GT_EndNumber) {
			this.numberSelection.selectStepped((Integer) action.getSelectedValue());
		} else if (action == GuessType.GT_Self) {
			this.numberSelection.selectRange(action.tag, action.defaultIndex);
		}
	}

	@Override
	public final void onSelectionChanged(SelectionEvent type) {
		// Other selection events are ignored.
		if (type == SelectionEvent.selectedChange) {
			numberAdapter.setItems(numberSelection.getSelectedIds());
			// Update others
			final int total = goodsItem.getAuctionMaxNum();
			final int selectedCount = this.numberSelection.selectedIds.size();
			// Percentage to two decimals: 3 of 7 gives 3/7*10000 = 4285.7, which rounds to 4286,
			// and /100 gives 42.86; the progress bar takes the truncated 42.
			float rate = Math.round(selectedCount / (float) total * 10000) / 100f;
			progressBar.setProgress((int) rate);
			probabilityText.setText("选择了 " + numberSelection.selectedIds.size() + " 个数字 , 猜中概率为 " + rate + "%");
			// Restores the label that submit changed to its submitting text.
			this.submitButton.setText("提交");
		}
	}
}
