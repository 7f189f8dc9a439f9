/*
 * Starts payment for a goods order. The activity's selectedPayType picks one of two pay launchers,
 * and each is given remainingBuyCount divided by 100.
 */
package com.melverio.android.UI.Goods;

import android.view.View;

import com.melverio.android.UI.Pay.GoodsPayActivityLauncher;
import com.melverio.android.UI.Pay.PayCallbackHolder;

final class GoodsOrderPayClickListener implements View.OnClickListener {
    final GoodsOrderActivity activity;

    GoodsOrderPayClickListener(GoodsOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.selectedPayType == 17) {
            // Integer division drops any remainder, so 250 is passed as 2 and 99 as 0.
            new PayCallbackHolder().startPay(activity, activity.remainingBuyCount / 100);
        } else if (activity.selectedPayType == 18) {
            new GoodsPayActivityLauncher().startPay(activity, activity.remainingBuyCount / 100);
        }
        // Runs for any pay type, so with a type other than 17 or 18 no payment starts but the
        // dialog still closes.
        activity.payDialog.dismiss();
    }
}
