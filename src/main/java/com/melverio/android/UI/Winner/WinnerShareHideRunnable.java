package com.melverio.android.UI.Winner;

import android.view.View;

/**
 * Hides the fragment's content view; it touches a view, so it must run on the main thread.
 */
final class WinnerShareHideRunnable implements Runnable {
    final WinnerShareFragment fragment;

    WinnerShareHideRunnable(final WinnerShareFragment winnerShareFragment) {
        this.fragment = winnerShareFragment;
    }

    @Override
    public void run() {
        this.fragment.contentView.setVisibility(View.GONE);
    }
}
