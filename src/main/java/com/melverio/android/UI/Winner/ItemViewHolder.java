/*
 * Holds the views of one delivery-record row, so WinnerDeliverAdapter can take them back from the
 * row's tag instead of finding them again.
 */
package com.melverio.android.UI.Winner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
    public View view;
    public TextView titleText;
    public TextView periodText;
    public ImageView imageView;
    public TextView winnerText;
    public TextView priceText;
    public TextView extraText;
}
