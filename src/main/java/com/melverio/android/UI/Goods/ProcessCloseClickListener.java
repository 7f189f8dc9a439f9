/*
 * Clears result tips for the process fragment: a click calls ResultTipDialogBuilder.dismissAll,
 * then removes every view from its static container, leaving the screen open.
 */
package com.melverio.android.UI.Goods;

import android.view.View;

import com.melverio.android.UI.Common.ResultTipDialogBuilder;

final class ProcessCloseClickListener implements View.OnClickListener {
    final GoodsProcessFragment fragment;

    ProcessCloseClickListener(GoodsProcessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ResultTipDialogBuilder.dismissAll();
        ResultTipDialogBuilder.container.removeAllViews();
    }
}
