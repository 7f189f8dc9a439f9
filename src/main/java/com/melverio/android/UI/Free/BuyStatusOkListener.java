/*
 * Click handler for the purchase-status dialog's button: it dismisses the tip dialogs, then
 * removes all views from ResultTipDialogBuilder's static container.
 */
package com.melverio.android.UI.Free;

import android.view.View;

import com.melverio.android.UI.Common.ResultTipDialogBuilder;

// 购买状态的确定按钮监听器
final class BuyStatusOkListener implements View.OnClickListener {
	final BuyStatusRunnable parent;
	
	BuyStatusOkListener(BuyStatusRunnable buyStatusRunnable) {
		this.parent = buyStatusRunnable;
	}
	
	@Override
	public final void onClick(View view) {
		ResultTipDialogBuilder.dismissAll();
		ResultTipDialogBuilder.container.removeAllViews();
	}
}
