/*
 * An Action executed once the update check has replied. It only toggles two views inside the
 * owner's rootView, so rootView must already be inflated when this runs.
 */
package com.melverio.android.UI.Setting;

import android.view.View;

import com.melverio.android.R;
import com.melverio.android.Bean.util.Action;

/**
 * Swaps UpgradeFragment from its loading view to the version info once checkUpdate has answered.
 */
final class UpgradeResultAction implements Action {
	final UpgradeFragment owner;

	UpgradeResultAction(UpgradeFragment upgradeFragment) {
		owner = upgradeFragment;
	}

	@Override
	public final void execute() {
		// The loading view is hidden with GONE so it gives up its space to the version info shown
		// next.
		owner.rootView.findViewById(R.id.version_loading).setVisibility(View.GONE);
		owner.rootView.findViewById(R.id.version_info).setVisibility(View.VISIBLE);
	}
}
