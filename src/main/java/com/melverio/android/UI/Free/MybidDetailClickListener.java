/*
 * Click handler for the buy-now button: it opens the free-buy screen through Navigator, using the
 * activity the fragment is attached to.
 */
package com.melverio.android.UI.Free;

import android.view.View;

import com.melverio.android.UI.period.Navigator;

// 立即购买按钮监听器
final class MybidDetailClickListener implements View.OnClickListener {
	final FreeMybidDetailFragment fragment;
	
	MybidDetailClickListener(FreeMybidDetailFragment freeMybidDetailFragment) {
		this.fragment = freeMybidDetailFragment;
	}
	
	@Override
	public final void onClick(View view) {
        Navigator.openFreeBuy(this.fragment.getActivity());
    }
}
