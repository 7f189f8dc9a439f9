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
     * The first item is selected by default.
     */
    private int selectedIndex = 0;

    public RewardRadioAdapter(Context paramContext, List<?> paramList) {
        super(paramContext, paramList);
    }

    /**
     * Redraws all rows so that only one stays checked. An index outside the list leaves no row
     * checked.
     */
    public final void setSelectedIndex(int paramInt) {
        this.selectedIndex = paramInt;
        notifyDataSetChanged();
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        RadioHolder localOwnerViewHolder;
        if (paramView == null) {
            localOwnerViewHolder = new RadioHolder();
            paramView = inflateItemView(R.layout.item_radio);
            localOwnerViewHolder.radioButton = ((RadioButton) paramView.findViewById(R.id.radio_btn));
            paramView.setTag(localOwnerViewHolder);
        } else {
            localOwnerViewHolder = (RadioHolder) paramView.getTag();
        }
        if (!isEmpty()) {
            // The checked state is set on every bind because recycled views keep their previous
            // state.
            if (this.selectedIndex == paramInt) {
                localOwnerViewHolder.radioButton.setChecked(true);
            } else {
                localOwnerViewHolder.radioButton.setChecked(false);
            }
            GuideItem localGuideItem = (GuideItem) getItem(paramInt);
            localOwnerViewHolder.radioButton.setText(localGuideItem.getNote());
        }
        return paramView;
    }
}
