/*
 * Click handler that WinnerDeliverAdapter attaches to delivery rows whose auctionNum is "0"; it
 * keeps the adapter that created it.
 */
package com.melverio.android.UI.Winner;

import android.view.View;

final class HistoryClickListener implements View.OnClickListener {
    final WinnerDeliverAdapter adapter;

    HistoryClickListener(final WinnerDeliverAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View v) {
        // 暂时不处理历史记录
    }
}
