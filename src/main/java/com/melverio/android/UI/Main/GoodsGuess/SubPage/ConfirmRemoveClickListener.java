/*
 * Handler for the continue button of the already-guessed dialog. It removes the ids in both server
 * error lists from the owner's selection, resubmits the remaining numbers, then closes every open
 * result dialog.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import android.view.View;

import com.melverio.android.UI.Common.ResultTipDialogBuilder;

import org.json.JSONArray;

final class ConfirmRemoveClickListener implements View.OnClickListener {

    private final GoodsGuessBidView owner;
    private final JSONArray errorList2;
    private final JSONArray errorList1;

    ConfirmRemoveClickListener(GoodsGuessBidView owner, JSONArray errorList1, JSONArray errorList2) {
        this.owner = owner;
        this.errorList1 = errorList1;
        this.errorList2 = errorList2;
    }

    @Override
    public final void onClick(View view) {
        owner.numberSelection.deselectIds(errorList1);
        owner.numberSelection.deselectIds(errorList2);
        owner.submit();
        ResultTipDialogBuilder.dismissAll();
    }

}
