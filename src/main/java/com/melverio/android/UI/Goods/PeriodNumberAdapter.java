/*
 * Feeds a list or grid of period numbers in descending order. setCount sets how many periods
 * exist, and position i maps to period count minus i, so the first row is the highest number. Each
 * row shows its number inside the 第…期 label and reuses inflated rows through a PeriodViewHolder
 * tag.
 */
package com.melverio.android.UI.Goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melverio.android.R;

public final class PeriodNumberAdapter extends BaseAdapter {

    private Context context = null;
    private int count = 0;

    public PeriodNumberAdapter(Context context) {
        this.context = context;
        this.count = 0;
    }

    public final void setCount(int count) {
        this.count = count;
        // Without this call, attached views keep the old row count.
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final Object getItem(int index) {
        // With count 5, index 0 gives 5 and index 4 gives 1; the int is boxed as an Integer.
        return this.count - index;
    }

    @Override
    public final long getItemId(int index) {
        // Same number as getItem, so click listeners receive the period number as the row id
        // rather than the position.
        return this.count - index;
    }

    @Override
    public final View getView(int index, View view, ViewGroup parent) {
        PeriodViewHolder holder;
        // A recycled row already carries its holder in the tag, so findViewById runs only once per
        // inflated row.
        if (view == null) {
            holder = new PeriodViewHolder();
            view = LayoutInflater.from(this.context).inflate(
                    R.layout.goodsdetail_period_item, null);
            holder.periodText = (TextView) view
                    .findViewById(R.id.goodsdetail_period_item_text);
            view.setTag(holder);
        } else {
            holder = (PeriodViewHolder) view.getTag();
        }
        holder.periodText.setText("第" + this.getItem(index) + "期");
        return view;
    }
}
