/*
 * Click handler that calls ResultTipDialogBuilder.dismissAll(); Navigator attaches it to the "知道了"
 * button of the status dialog.
 */
package com.melverio.android.UI.period;

import android.view.View;

import com.melverio.android.UI.Common.ResultTipDialogBuilder;

final class DismissClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        ResultTipDialogBuilder.dismissAll();
    }

}
