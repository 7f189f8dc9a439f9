/*
 * Handles a failed one-key bid after its delay. Code 701 opens the race status dialog; otherwise
 * the response message, if any, is shown as a toast.
 */
package com.melverio.android.UI.Main.Home;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.util.Action;
import com.melverio.android.Model.util.ToastUtil;
import com.melverio.android.UI.period.Navigator;

final class OneKeyBidCallback implements Action {
	final BidPanelView owner;
	final ApiResponse response;
	
	OneKeyBidCallback(BidPanelView owner, ApiResponse response) {
		this.owner = owner;
		this.response = response;
	}
	
	@Override
	public final void execute() {
		if (response.code == 701) {
			Navigator.showRaceStatusDialog(owner.context);
		} else if (response.hasMessage()) {
			ToastUtil.show(owner.context, response.getMessage());
		}
	}
}
