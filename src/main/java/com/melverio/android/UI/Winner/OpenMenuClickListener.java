/*
 * Click handler for the winner screen's menu button. It toggles the sliding menu through the
 * static MainActivity.instance rather than through the fragment it holds.
 */
package com.melverio.android.UI.Winner;

import android.view.View;

import com.melverio.android.UI.Main.MainActivity;

final class OpenMenuClickListener implements View.OnClickListener {
    final WinnerFragment fragment;

    OpenMenuClickListener(final WinnerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        MainActivity.instance.getSlidingMenu().toggle();
    }
}
