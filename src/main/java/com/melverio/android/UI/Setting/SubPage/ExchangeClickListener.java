/*
 * Handles the confirm click of the exchange dialog in two phases keyed on holder.exchangeDone:
 * before the exchange it locks the dialog and sends the exchange request, and after it closes
 * every dialog and reloads the goods on the activity.
 */
package com.melverio.android.UI.Setting.SubPage;

import android.view.View;

import com.melverio.android.R;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api2.FreeOrderParams;
import com.melverio.android.Model.api2.OrderParams;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.UI.Common.ResultTipDialogBuilder;

final class ExchangeClickListener implements View.OnClickListener {
	final WinningOperationActivity activity;
	final ExchangeDialogView holder;
	final ResultTipDialogBuilder dialog;

	ExchangeClickListener(WinningOperationActivity activity,
			ExchangeDialogView holder, ResultTipDialogBuilder dialog) {
		this.activity = activity;
		this.holder = holder;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		if (!holder.exchangeDone) {
			holder.dialog = dialog;
			// Both buttons are disabled and the progress view is shown while the request runs, so
			// neither button can be pressed again during it.
			holder.dialog.positiveButton.setEnabled(false);
			holder.dialog.negativeButton.setEnabled(false);
			holder.frameLayout.showView(R.id.exchange_modal_progress);

			// Free goods are ordered by rankDate and others by orderNo. Both go to the same
			// endpoint, with holder as the last argument to refresh.
			if (holder.goods.isFree.equals("1")) {
				UserApi api = UserApi.getInstance();
				api.refresh(Endpoint.exchangeGoodsToKCoin,
						new FreeOrderParams(api,
								holder.goods.rankDate), holder);
			} else {
				UserApi api = UserApi.getInstance();
				api.refresh(Endpoint.exchangeGoodsToKCoin,
						new OrderParams(api,
								holder.goods.orderNo), holder);
			}
		} else {
			ResultTipDialogBuilder.dismissAll();
			activity.loadGoods();
		}
	}
}
