/*
 * Page for a goods item's current round. bindWithIndex fills the labels and the bid-record row,
 * and sets a message area that switches between a value line (showPrice) and countdown or status
 * text (showMessage). The countdown starts only after resume has set started and a detail with an
 * end time is bound; ticks go through RoundCountdownCallback. When a round has ended,
 * NextRoundRequestTask or RoundRestartTask re-requests the goods detail after 5 s. The timer is
 * static, so all pages share it, and the last page started takes its listener.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.AuctionDetail;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Bean.util.DelayUtil;
import com.melverio.android.Model.api.GoodsType;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.request.CommonUtils;
import com.melverio.android.UI.Common.BaseView;
import com.melverio.android.UI.Main.GoodsGuess.GoodsMainFragment;
import com.melverio.android.UI.Main.GoodsGuess.flip.FlipAnimation;

import java.util.ArrayList;
import java.util.Calendar;

/*
 * 竞猜商品当期页
 */
public final class GoodsGuessRoundPage extends BaseView {

	GoodsItem goodsItem;
	private TextView issueTitle;
	private View joinedView;
	private TextView priceText;
	private TextView messageText;
	private View messageContainer;
	private TextView valueText;
	private TextView rangeText;
	private TextView positionText;
	private ImageView goodsImage;
	private LinearLayout recordContainer;
	public BidRecordRow recordRow;

	private AuctionDetail issue;
	/**
	 * Shared by every page; startCountdown reassigns its listener, so only the page started most
	 * recently receives ticks.
	 */
	private static CountdownTimer countdownTimer = new CountdownTimer();
	/**
	 * Set only by resume; until then, binding never starts the timer.
	 */
	private boolean started = false;
	
	CountdownListener countdownCallback = new RoundCountdownCallback(this);
	View.OnClickListener detailClickListener = new DetailClickListener(this);

	public GoodsGuessRoundPage(Context context) {
		super(context);
		this.inflateLayout(R.layout.view_goodsguess_round);
		// find controls
		goodsImage = (ImageView) findViewById(R.id.goodsguess_image);
		issueTitle = (TextView) findViewById(R.id.goodsguess_title);
		joinedView = findViewById(R.id.goodsguess_joinedView);
		priceText = (TextView) findViewById(R.id.goodsguess_singlePrice);
		messageContainer = findViewById(R.id.goodsguess_round_messageContainer);
		messageText = (TextView) findViewById(R.id.goodsguess_round_messageText);
		valueText = (TextView) findViewById(R.id.goodsguess_round_valueText);
		rangeText = (TextView) findViewById(R.id.goodsguess_rangeText);
		positionText = (TextView) findViewById(R.id.goodsguess_round_position);
		recordContainer = (LinearLayout) findViewById(R.id.goodsguess_recordContainer);

		// Initiates recordRow
		recordRow = new BidRecordRow(context);
		recordContainer.addView(recordRow.view);

		// listen click
		this.joinedView.setOnClickListener(detailClickListener);
		this.issueTitle.setOnClickListener(detailClickListener);
		this.priceText.setOnClickListener(detailClickListener);
	}

	/**
	 * Pay goods show the max number with "00" appended, e.g. 50 gives "价值 5000 猜豆"; free goods
	 * show it as coins.
	 */
	private void showPrice() {
		messageContainer.setVisibility(View.GONE);
		valueText.setVisibility(View.VISIBLE);
		if (goodsItem.getPayType() == GoodsType.pay) {
			valueText.setText("价值 " + goodsItem.getAuctionMaxNum() + "00 猜豆");
		} else if (goodsItem.getPayType() == GoodsType.free) {
			valueText.setText("价值 " + goodsItem.getAuctionMaxNum() + " 铜板");
		}
	}

	public final void bind(GoodsItem item) {
		// Index -1 leaves the position label empty.
		bindWithIndex(item, -1);
	}

	public final void bindWithIndex(GoodsItem newItem, int index) {
		this.goodsItem = newItem;
		recordRow.setItem(newItem);
		// Set values
		issueTitle.setText("第" + goodsItem.getAuctionNum() + "期:" + goodsItem.getGoodsName());
		ModelProvider.getImageLoader().loadImage(this.goodsImage, goodsItem.getPic(), 64);
		priceText.setText("￥" + newItem.getMarketPrice());
		// Defaults are the joined marker hidden and the value line shown; the detail below may
		// override them.
		joinedView.setVisibility(View.GONE);
		showPrice();
		rangeText.setText("本商品猜数字范围 " + "1" + " - " + goodsItem.getAuctionMaxNum());
		if (index >= 0) {
			// The index is zero-based, e.g. index 2 of 5 pages shows 3/5; the count comes from the
			// main fragment's static pager adapter.
			int total = GoodsMainFragment.pagerAdapter.getCount();
			positionText.setText("" + (index + 1) + "/" + total);
		} else {
			positionText.setText("");
		}
		AuctionDetail detail = goodsItem.getDetail();
		// Without a detail, the page keeps the defaults, and issue keeps any value from an earlier
		// bind.
		if (detail != null) {
			// Stored so that startCountdown, when called from resume, can read the end time.
			this.issue = detail;
			// Show if already joined
			if (detail.isJoin) {
				joinedView.setVisibility(View.VISIBLE);
			} else {
				joinedView.setVisibility(View.GONE);
			}
			// Try bind bid record
			final ArrayList bidUsers = detail.bidUsers;
			recordRow.bindRecords(bidUsers);
			// Countdown
			if (detail.isEndAuction) {
				// The round has already ended, so the goods detail is re-requested by id after 5
				// s.
				showMessage("正在准备下一期数据,请稍候");
				DelayUtil.runDelayed(new NextRoundRequestTask(this), 5000);
			} else {
				final Calendar endTime = detail.tplInfo.getEndTime();
				if (endTime != null) {
					// Only a positive remaining time shows the countdown text now, ahead of the
					// first tick.
					int remaining = CountdownTimer.remainingSeconds(endTime);
					if (remaining > 0) {
						showMessage("本期截止倒计时 : " + CommonUtils.formatDuration(remaining));
					}
					// Does nothing until resume has run.
					this.startCountdown();
				} else {
					showPrice();
				}
			}
			final String issueTitleContent = "第" + goodsItem.getAuctionNum() + "期:" + goodsItem.getGoodsName();
			issueTitle.setText(issueTitleContent);
		}
	}

	public final void resume() {
		started = true;
		startCountdown();
	}

	private void startCountdown() {
		// Both are required: resume sets started, and bindWithIndex sets issue; either order
		// works, since each one calls this method.
		if (started && issue != null) {
			Calendar endTime = issue.tplInfo.getEndTime();
			if (endTime != null) {
				countdownTimer.listener = countdownCallback;
				countdownTimer.start(endTime);
			} else {
				// With no end time, the shared timer is only marked as not running.
				countdownTimer.running = false;
			}
		}
	}

	public final void showMessage(String message) {
		messageContainer.setVisibility(View.VISIBLE);
		valueText.setVisibility(View.GONE);
		messageText.setText(message);
	}

	public final void openDetail() {
		FlipAnimation.flip(goodsImage);
	}

}
