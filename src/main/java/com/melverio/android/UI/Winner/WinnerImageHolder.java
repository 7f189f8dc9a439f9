/*
 * Holds the single ImageView of an image row, kept as that row's tag.
 */
package com.melverio.android.UI.Winner;

import android.widget.ImageView;

final class WinnerImageHolder {

    public ImageView photo;

    WinnerImageHolder() {

    }
}
