/*
 * Writes a fixed title and message into the result-tip dialog layout when its view is ready. The
 * bid view uses it for failure dialogs, where message may be an empty string.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import android.view.View;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.UI.Common.ViewReadyListener;

final class ErrorDialogBinder implements ViewReadyListener {

    private final String title;
    private final GoodsGuessBidView owner;
    private final String message;

    ErrorDialogBinder(GoodsGuessBidView owner, String title, String message) {
        this.owner = owner;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void onViewReady(View view) {
        // Both ids must exist in the inflated layout; otherwise findViewById returns null and
        // setText throws.
        TextView titleView = (TextView) view.findViewById(R.id.result_popup_title);
        TextView messageView = (TextView) view.findViewById(R.id.result_popup_message);

        titleView.setText(title);
        messageView.setText(message);
    }

}
