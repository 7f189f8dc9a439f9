package com.melverio.android.UI.Winner;

import android.view.View;

/**
 * Hides the fragment's loading view; it touches a view, so it must run on the main thread.
 */
final class WinnerShareHideRunnable implements Runnable {
    final WinnerShareFragment fragment;

    WinnerShareHideRunnable(final WinnerShareFragment winnerShareFragment) {
        this.fragment = winnerShareFragment;
    }

    @Override
    public void run() {
        this.fragment.loadingView.setVisibility(View.GONE);
    }
}
