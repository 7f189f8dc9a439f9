/*
 * Swaps the activity's loading view for its pull list view when run, hiding the first and showing
 * the second.
 */
package com.melverio.android.UI.Goods;

import android.view.View;

final class AllGoodsShowRunnable implements Runnable {
	final AllGoodsActivity activity;

	AllGoodsShowRunnable(final AllGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void run() {
		activity.loadingView.setVisibility(View.GONE);
		activity.pullListView.setVisibility(View.VISIBLE);
    }
}
