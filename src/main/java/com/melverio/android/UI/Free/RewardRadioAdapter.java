/*
 * List adapter that shows GuideItem notes as radio buttons with one checked row. The adapter, not
 * the buttons, stores the selected position, and setSelectedIndex redraws the list so the checks
 * follow that position.
 */
package com.melverio.android.UI.Free;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.melverio.android.Bean.auction.GuideItem;
import com.melverio.android.R;
import com.melverio.android.UI.Common.ItemListAdapter;

import java.util.List;

public final class RewardRadioAdapter extends ItemListAdapter {
    /**
     * Starts at 0, so the first row is checked until another index is set; an index outside the
     * list leaves every row unchecked.
     */
    private int selectedIndex = 0;

    public RewardRadioAdapter(Context context, List<?> items) {
        super(context, items);
    }

    public final void setSelectedIndex(int position) {
        this.selectedIndex = position;
        notifyDataSetChanged();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        RadioHolder holder;
        if (convertView == null) {
            holder = new RadioHolder();
            convertView = inflateItemView(R.layout.item_radio);
            holder.radioButton = ((RadioButton) convertView.findViewById(R.id.radio_btn));
            convertView.setTag(holder);
        } else {
            holder = (RadioHolder) convertView.getTag();
        }
        if (!isEmpty()) {
            // Each bind sets the checked state either way, because a recycled row may still be
            // checked from its earlier position.
            if (this.selectedIndex == position) {
                holder.radioButton.setChecked(true);
            } else {
                holder.radioButton.setChecked(false);
            }
            GuideItem item = (GuideItem) getItem(position);
            holder.radioButton.setText(item.getNote());
        }
        return convertView;
    }
}
