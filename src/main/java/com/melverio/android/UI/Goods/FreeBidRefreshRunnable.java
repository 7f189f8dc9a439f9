package com.melverio.android.UI.Goods;

import android.view.View;

/**
 * Pushes the fragment's current items into its adapter, then hides loadingView.
 */
final class FreeBidRefreshRunnable implements Runnable {
	final BidRecordFreeFragment fragment;

	FreeBidRefreshRunnable(final BidRecordFreeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public final void run() {
		fragment.adapter.setItems(fragment.items);
		fragment.loadingView.setVisibility(View.GONE);
    }
}
