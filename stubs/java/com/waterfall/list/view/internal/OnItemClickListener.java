/*
 * Stand-in for the waterfall list library's item-click callback: reports the tapped row by its
 * adapter position.
 */
package com.waterfall.list.view.internal;

public interface OnItemClickListener {
    void onItemClick(WaterfallAdapterView parent, int position);
}
