/*
 * Fills the result-tip dialog layout once it is ready. The title gives how many submitted numbers
 * were already guessed, and the message asks whether to drop them and submit anyway.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import android.view.View;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.UI.Common.ViewReadyListener;

final class DuplicateNumberDialogBinder implements ViewReadyListener {

    private final int count;
    private final GoodsGuessBidView owner;

    DuplicateNumberDialogBinder(GoodsGuessBidView owner, int count) {
        this.owner = owner;
        this.count = count;
    }

    @Override
    public final void onViewReady(View view) {
        TextView titleView = (TextView) view.findViewById(R.id.result_popup_title);
        TextView messageView = (TextView) view.findViewById(R.id.result_popup_message);
        // count is the combined length of both server error lists, e.g. lists of 2 and 1 show 3.
        titleView.setText("检测到有 " + count + " 个数字你已经猜过了");
        messageView.setText("是否剔除后继续提交?");
    }

}
