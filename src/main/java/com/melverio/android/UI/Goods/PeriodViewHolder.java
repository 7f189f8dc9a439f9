/*
 * Holds the period label view that a recycled row keeps in its tag.
 */
package com.melverio.android.UI.Goods;

import android.widget.TextView;

final class PeriodViewHolder {
    public TextView periodText;
}
