/*
 * Ties a dialog's action callback to one BidPanelView. onAction calls panel.resetAnimations before
 * it looks at the action string, so the reset happens for every action, whether or not the string
 * is one of the three known names.
 */
package com.melverio.android.UI.Main.Home;

import com.melverio.android.UI.Main.Home.SubPage.DialogActionListener;

/**
 * Any dialog action stops the button's blink and pulse and restores its resting look. The
 * action-specific branch does nothing.
 */
final class TicketActionListener implements DialogActionListener {
	final BidPanelView panel;
	
	TicketActionListener(BidPanelView panel) {
		this.panel = panel;
	}
	
	@Override
	public final void onAction(String action) {
		panel.resetAnimations();
		
		if (action.equals("receive") || action.equals("see") || action.equals("use")) {
		}
	}
}
