package com.melverio.android.UI.Winner;

import android.view.View;

/**
 * Hides the activity's loading view, then calls showDetail; it touches views, so it must run
 * on the main thread.
 */
final class WinnerDetailHideRunnable implements Runnable {

    final WinnerShareDetailActivity activity;

    WinnerDetailHideRunnable(final WinnerShareDetailActivity winnerShareDetailActivity) {
        this.activity = winnerShareDetailActivity;
    }

    @Override
    public void run() {
        this.activity.loadingView.setVisibility(View.GONE);
        WinnerShareDetailActivity.showDetail(this.activity);
    }
}
