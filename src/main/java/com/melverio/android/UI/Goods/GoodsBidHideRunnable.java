package com.melverio.android.UI.Goods;

import android.view.View;

/**
 * Only hides the fragment's loadingView; the adapter is left alone.
 */
final class GoodsBidHideRunnable implements Runnable {
	final BidRecordGoodsFragment fragment;

	GoodsBidHideRunnable(final BidRecordGoodsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public final void run() {
		fragment.loadingView.setVisibility(View.GONE);
    }
}
