/*
 * Caches the picture, title and summary views of one gallery row, stored as the row's tag.
 */
package com.melverio.android.UI.Winner;

import android.widget.ImageView;
import android.widget.TextView;

final class WinnerGalleryHolder {
    public ImageView photo;
    public TextView summary;
    public TextView title;

    WinnerGalleryHolder() {

    }
}
