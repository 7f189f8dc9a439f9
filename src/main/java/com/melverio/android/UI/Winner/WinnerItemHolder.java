/*
 * Caches the looked-up views of one winner card as the row's tag, so recycled rows skip
 * findViewById.
 */
package com.melverio.android.UI.Winner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class WinnerItemHolder {
    public ImageView cover;
    public TextView guessCount;
    public ImageView avatar;
    public TextView name;
    public View container;
    public TextView title;

    WinnerItemHolder() {

    }
}
