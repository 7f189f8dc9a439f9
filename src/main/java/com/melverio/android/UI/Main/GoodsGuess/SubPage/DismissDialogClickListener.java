/*
 * Click handler that closes all open result-tip dialogs; the bid view uses it for the cancel and
 * back buttons of its dialogs.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import android.view.View;

import com.melverio.android.UI.Common.ResultTipDialogBuilder;

final class DismissDialogClickListener implements View.OnClickListener {

    private final GoodsGuessBidView owner;

    DismissDialogClickListener(GoodsGuessBidView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ResultTipDialogBuilder.dismissAll();
    }

}
