package com.melverio.android.UI.Goods;

import android.view.View;

import com.melverio.android.UI.Common.ResultTipDialogBuilder;

final class ResetDialogOnClickListener implements View.OnClickListener {
    final PayResultHandler host;

    ResetDialogOnClickListener(PayResultHandler host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Closes every result tip dialog first, then empties the shared container of their views.
        ResultTipDialogBuilder.dismissAll();
        ResultTipDialogBuilder.container.removeAllViews();
    }
}
