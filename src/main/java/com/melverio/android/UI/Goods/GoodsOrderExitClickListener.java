package com.melverio.android.UI.Goods;

import android.view.View;

import com.melverio.android.UI.Common.ResultTipDialogBuilder;

final class GoodsOrderExitClickListener implements View.OnClickListener {
    final GoodsOrderActivity activity;

    GoodsOrderExitClickListener(GoodsOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Clears all tip dialogs and their shared container before finishing the order activity.
        ResultTipDialogBuilder.dismissAll();
        ResultTipDialogBuilder.container.removeAllViews();
        activity.finish();
    }
}
