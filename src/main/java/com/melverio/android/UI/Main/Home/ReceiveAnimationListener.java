/*
 * Undoes the one-key click's swap when the spinner animation ends, showing the panel's action
 * button and hiding its loading view. Start and repeat are ignored.
 */
package com.melverio.android.UI.Main.Home;

import android.view.View;
import android.view.animation.Animation;

final class ReceiveAnimationListener implements Animation.AnimationListener {
	final BidPanelView panel;
	
	ReceiveAnimationListener(BidPanelView panel) {
		this.panel = panel;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		panel.actionButton.setVisibility(View.VISIBLE);
		panel.loadingView.setVisibility(View.GONE);
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {
		
	}
}
