package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import android.view.View;

import com.melverio.android.UI.Common.ResultTipDialogBuilder;

/**
 * Cancel in the duplicate-number dialog closes all result dialogs and leaves the selection as it
 * was.
 */
final class CancelDialogClickListener implements View.OnClickListener {

    private final GoodsGuessBidView owner;

    CancelDialogClickListener(GoodsGuessBidView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ResultTipDialogBuilder.dismissAll();
    }

}
