/*
 * List row for one guessing goods item. It inflates its layout, adds a bid-record row, and owns
 * its own countdown timer, whose ticks go to ItemCountdownCallback, which writes countText. Clicks
 * on the joined marker, the title and the price share one ShowDetailClickListener. goodsItem is
 * read by the task that runs when the countdown ends, so it must be set before the timer reaches
 * zero.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.UI.Common.BaseView;

/*
 * 竞猜列表项
 */
public final class GoodsGuessItemView extends BaseView {
	
	public ImageView goodsImage;
	public TextView titleText;
	public TextView priceText;
	public View contentView;
	public BidRecordRow recordRow;
	/**
	 * Package-private so ItemCountdownCallback can write the remaining time into it.
	 */
	TextView countText;
    public GoodsItem goodsItem;
	private TextView timeText;
	private LinearLayout recordContainer;

	
	/**
	 * Each row has its own timer, unlike the round page, whose timer is static and shared.
	 */
	public CountdownTimer countdownTimer;
	CountdownListener countdownCallback = new ItemCountdownCallback(this);
	View.OnClickListener clickListener = new ShowDetailClickListener(this);

	public GoodsGuessItemView(Context context) {
		super(context);
		this.inflateLayout(R.layout.view_goodsguess_listitem);
		this.countdownTimer = new CountdownTimer();
		this.countdownTimer.listener = countdownCallback;
		// find controls
		this.goodsImage = (ImageView) findViewById(R.id.goodsguess_image);
		this.titleText = (TextView) findViewById(R.id.goodsguess_title);
		this.contentView = findViewById(R.id.goodsguess_joinedView);
		this.priceText = (TextView) findViewById(R.id.goodsguess_singlePrice);
		this.timeText = (TextView) findViewById(R.id.goodsguess_item_timeCount);
		this.countText = (TextView) findViewById(R.id.goodsguess_item_timeText);
		this.recordContainer = (LinearLayout) findViewById(R.id.goodsguess_recordContainer);
		this.recordRow = new BidRecordRow(context);
		recordContainer.addView(recordRow.view);
		// initialize controller
		this.contentView.setOnClickListener(clickListener);
		this.titleText.setOnClickListener(clickListener);
		this.priceText.setOnClickListener(clickListener);
	}
}
