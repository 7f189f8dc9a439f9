/*
 * Builds the content view of the goods-exchange dialog and receives the exchange reply. The view
 * holds a frame layout with confirm, progress and result pages. The constructor fills the confirm
 * page with the goods image, credit count and market price, then shows that page. When the
 * exchange reply arrives, onResult writes the result page from the reply's JSON and, 500 ms later,
 * runs a task that shows the result.
 */
package com.melverio.android.UI.Setting.SubPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.util.DelayUtil;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.entity.EmptyModel;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.DebugLog;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.UI.Common.CustomFrameLayout;
import com.melverio.android.UI.Common.ResultTipDialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExchangeDialogView implements ResultCallback {
	CustomFrameLayout frameLayout;
	EmptyModel goods;
	View view;
	private Context context;
	/**
	 * Set true for any reply from the exchange endpoint, whether the exchange succeeded or not.
	 */
	public boolean exchangeDone = false;
	ResultTipDialogBuilder dialog;

	public ExchangeDialogView(Context context, EmptyModel goods) {
		this.context = context;
		this.goods = goods;
		LayoutInflater inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.goods_exchange_confirm_modal, null);

		frameLayout = (CustomFrameLayout) view.findViewById(R.id.exchange_modal_frame_layout);
		// The three pages given to the frame layout; the constructor starts on the confirm page.
		int[] pages = { R.id.exchange_modal_confirm, R.id.exchange_modal_progress,
				R.id.exchange_modal_result };
		frameLayout.setList(pages);

		frameLayout.showView(R.id.exchange_modal_confirm);

		ImageView imageView = (ImageView) view
				.findViewById(R.id.exchange_modal_image_view);
		TextView countText = (TextView) view
				.findViewById(R.id.exchange_modal_count);
		TextView priceText = (TextView) view
				.findViewById(R.id.exchange_modal_price_detail);

		ModelProvider.getImageLoader().loadImage(
				imageView,
				goods.detail.getPic(),
				64);
		countText.setText(goods.exchangeAddCredit + "个");
		priceText.setText("￥" + goods.detail.marketPrice);
	}

	@Override
	public final void onResult(ApiResult rsp) {
		// Replies for other endpoints are ignored, so exchangeDone stays false and no task is
		// scheduled.
		if (rsp.key.equals(Endpoint.exchangeGoodsToKCoin.getName())) {
			exchangeDone = true;
			try {
				DebugLog.log(rsp.extra + "???????");
				JSONObject object = new JSONObject(rsp.extra);
				String result = object.optString("msg");
				TextView titleView = (TextView) view
						.findViewById(R.id.exchange_modal_result_title);
				TextView infoView = (TextView) view
						.findViewById(R.id.exchange_modal_result_detail);
				// Success requires the reply's result field to be exactly "ok". For example, "ok"
				// with exchangeAddCredit 20 shows "+20" followed by the unit text. Any other value
				// puts the reply's msg in the title and clears the detail.
				if (object.optString("result").equals("ok")) {
					titleView.setText("兑换成功");
					infoView.setText("+" + goods.exchangeAddCredit + "猜豆");
				} else {
					titleView.setText(result);
					infoView.setText("");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			DelayUtil.runDelayed(new ShowExchangeResultTask(this), 500);
		}
	}
}
