/*
 * Shows the details of a won item and the actions on it. onCreate shows a loading page, then
 * loadGoods chooses a request from the "type" extra. "pay" asks for the bid goods detail by goods
 * id and auction number; "free" asks for the free reward detail by rank date. onResult parses the
 * reply into winGoods, binds it to the views and schedules the content to appear 300 ms later.
 * From the content the user can open the order-address screen, which may return changed goods, or
 * open an exchange dialog.
 */
package com.melverio.android.UI.Setting.SubPage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.util.DelayUtil;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.api2.DateParams;
import com.melverio.android.Model.api2.GoodsAuctionParams;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.Model.entity.EmptyModel;
import com.melverio.android.Model.entity.EmptyModelParser;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.UI.Common.BaseActivity;
import com.melverio.android.UI.Common.CustomButton;
import com.melverio.android.UI.Common.CustomFrameLayout;
import com.melverio.android.UI.Common.ResultTipDialogBuilder;

public class WinningOperationActivity extends BaseActivity implements
		View.OnClickListener, ResultCallback {

	/**
	 * The goods from the latest reply or from the address screen's result; onClick passes them to
	 * the address screen and to the exchange dialog.
	 */
	private EmptyModel winGoods;

	CustomFrameLayout contentLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_address_content);

		setBackView(findViewById(R.id.setting_add_address));
		setActivityAnimation(R.anim.left_in, R.anim.left_out);

		contentLayout = (CustomFrameLayout) findViewById(R.id.setting_address_frame_layout);

		// The loading page and the data page; onCreate starts on the loading page.
		int[] pages = { R.id.profile_loading_frame, R.id.profile_data_frame };
		// load
		contentLayout.setList(pages);

		View title = findViewById(R.id.setting_address_title);
		TextView titleText = (TextView) title
				.findViewById(R.id.setting_address_title_text_view);
		titleText.setTextColor(Color.WHITE);

		// first load
		contentLayout.showView(R.id.profile_loading_frame);

		loadGoods();
	}

	// data
	final void loadGoods() {
		// The "type" extra must be present. Any value other than "pay" or "free" sends no request,
		// so the loading page stays.
		type = getIntent().getExtras().getString("type");
		if (type.equals("pay")) {
			String id = getIntent().getExtras().getString("goods_id");
			String auctionNumber = getIntent().getExtras().getString(
					"auction_num");
			// bid
			UserApi provider = UserApi.getInstance();
			// The paid case uses refresh and the free case uses request; both deliver the reply to
			// this screen's onResult.
			provider.refresh(Endpoint.getMyBidGoodsDetail,
					new GoodsAuctionParams(provider, id, auctionNumber), this);
		} else if (type.equals("free")) {
			String winDate = getIntent().getExtras().getString("rank_date");
			// free
			UserApi provider = UserApi.getInstance();
			provider.request(Endpoint.getFreeRewardDetail, new DateParams(
					provider, winDate), this);
		}
	}

	private String type;

	@Override
	public final void onResult(ApiResult rsp) {
		// Both endpoints share one parser and one binding step. A reply with any other key skips
		// binding, but the content task below is still scheduled.
		if (rsp.key.equals(Endpoint.getMyBidGoodsDetail.getName())) {
			String extra = rsp.extra;
			winGoods = (EmptyModel) new EmptyModelParser().parseResponse(extra);
			bindGoods(winGoods);
		} else if (rsp.key.equals(Endpoint.getFreeRewardDetail.getName())) {
			String extra = rsp.extra;
			winGoods = (EmptyModel) new EmptyModelParser().parseResponse(extra);
			bindGoods(winGoods);
		}

		DelayUtil.runDelayed(new ShowContentTask(this), 300);
	}

	// ui
	private void bindGoods(EmptyModel goods) {
		ImageView goodsImage = (ImageView) findViewById(R.id.bidse_winning_info_goods_image);
		TextView nameText = (TextView) findViewById(R.id.bidse_winning_info_goods_name);
		// pay
		TextView priceText = (TextView) findViewById(R.id.bidse_winning_info_goods_price);
		TextView auctionCount = (TextView) findViewById(R.id.bidse_winning_info_auction_count);
		// free
		TextView rankText = (TextView) findViewById(R.id.bidse_winning_info_rank);

		TextView statusText = (TextView) findViewById(R.id.bidse_winning_info_status);

		ImageView statusImage = (ImageView) findViewById(R.id.bidse_winning_info_status_arrow);

		View freeContainer = findViewById(R.id.bidse_winning_info_free_container);
		View payContainer = findViewById(R.id.bidse_winning_info_pay_container);

		View statusRow = findViewById(R.id.bidse_winning_info_status_row);

		View infoContainer = findViewById(R.id.bidse_new_move_info_container);

		String nameValue;
		String countValue = "";
		// Any isFree value other than "1" counts as a paid win: the pay container shows, with the
		// bid count, for example bidNum 12 gives "12次". The value "1" shows the free container
		// with the rank date and leaves the count empty.
		if (!goods.isFree.equals("1")) {
			nameValue = goods.detail.goodsName;
			countValue = goods.bidNum + "次";
			payContainer.setVisibility(View.VISIBLE);
			freeContainer.setVisibility(View.GONE);
		} else {
			nameValue = goods.detail.goodsName;
			rankText.setText(goods.rankDate);
			payContainer.setVisibility(View.GONE);
			freeContainer.setVisibility(View.VISIBLE);
		}
		String priceValue = "￥" + goods.detail.marketPrice;

		String status = goods.statusDesc;
		String imageValue = goods.detail.getPic();
		String move = goods.cjStatus;
		ModelProvider.getImageLoader().loadImage(
				goodsImage,
				imageValue,
				64);
		nameText.setText(nameValue);
		priceText.setText(priceValue);
		auctionCount.setText(countValue);
		statusText.setText(status);

		// submit button
		CustomButton addressButton = (CustomButton) findViewById(R.id.bidse_winning_info_address_button);
		CustomButton exchangeButton = (CustomButton) findViewById(R.id.bidse_winning_info_exchange_button);

		// Listeners are set on every bind; setting one replaces the previous listener, so
		// rebinding adds no duplicates.
		addressButton.setOnClickListener(this);
		exchangeButton.setOnClickListener(this);

		// Both extras are hidden first, so a rebind clears what an earlier status showed. Then
		// cjStatus "7" turns the status red, shows the arrow and makes the row clickable, and "3"
		// shows the info container. Any other value leaves both hidden.
		statusImage.setVisibility(View.GONE);
		infoContainer.setVisibility(View.GONE);

		// handle move
		if (move.equals("7")) {
			statusText.setTextColor(Color.RED);
			statusImage.setVisibility(View.VISIBLE);
			statusRow.setOnClickListener(this);
		} else if (move.equals("3")) {
			infoContainer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 100 matches the address screen started from onClick. On RESULT_OK, its
		// changeGoodsInfo extra is parsed the same way as a server reply and bound again.
		if (requestCode == 100) {
			if (resultCode == RESULT_OK) {
				String goods = data.getExtras().getString("changeGoodsInfo");
				EmptyModelParser parser = new EmptyModelParser();
				winGoods = (EmptyModel) parser.parseResponse(goods);
				bindGoods(winGoods);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bidse_winning_info_status_row) {
			// the status row has no action
		} else if (v.getId() == R.id.bidse_winning_info_address_button) {
			UserApi provider = UserApi.getInstance();
			// The goods reach the address screen through UserApi's shared cache under
			// "winGoodsDetail", not through the intent.
			provider.cache.put("winGoodsDetail", winGoods);
			Intent intent = new Intent(this, SetOrderAddressActivity.class);
			startActivityForResult(intent, 100);
		} else if (v.getId() == R.id.bidse_winning_info_exchange_button) {
			// Each tap builds a new dialog view. The negative button carries the confirm text and
			// receives both the view and the dialog; the positive button carries the cancel text
			// and receives only this screen.
			final ExchangeDialogView exchangeView = new ExchangeDialogView(
					this, winGoods);
			final ResultTipDialogBuilder exchangeDialog = ResultTipDialogBuilder
					.createWithView(this, exchangeView.view);
			exchangeDialog
					.setTitle("商品兑换操作")
					.setNegativeButton(
							"确定兑换",
							new ExchangeClickListener(this, exchangeView,
									exchangeDialog))
					.setPositiveButton("取消", new ExchangeCancelListener(this));
		}
	}
}
