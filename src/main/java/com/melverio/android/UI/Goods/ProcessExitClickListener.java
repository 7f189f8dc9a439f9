package com.melverio.android.UI.Goods;

import android.view.View;

import com.melverio.android.UI.Common.ResultTipDialogBuilder;

final class ProcessExitClickListener implements View.OnClickListener {
    final GoodsProcessFragment fragment;

    ProcessExitClickListener(GoodsProcessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Dismisses all result tip dialogs and clears the shared container. The fragment stays
        // open.
        ResultTipDialogBuilder.dismissAll();
        ResultTipDialogBuilder.container.removeAllViews();
    }
}
