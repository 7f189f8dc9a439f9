/*
 * Binds Lottery categories to tab rows. The selected position gets a white background and every
 * other row a gray one, and each label shows the item's cateName. Row views are cached in a
 * TabHolder stored as the view's tag.
 */
package com.melverio.android.UI.Goods;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Model.entity.Lottery;
import com.melverio.android.UI.Common.ItemListAdapter;

import java.util.List;

public final class TabAdapter extends ItemListAdapter {

	private int itemLayoutRes = R.layout.listitem_period;
	private int textViewRes = R.id.period_button;
	/**
	 * Starts at 0, so the first tab is highlighted until setSelectedPosition is called.
	 */
	private int selectedPosition = 0;
	
    public TabAdapter(Context context, List items) {
        super(context, items);
    }
    
    /**
     * Redraws every row through notifyDataSetChanged. A position with no row leaves all rows gray.
     */
    public final void setSelectedPosition(int position) {
    	this.selectedPosition = position;
    	notifyDataSetChanged();
    }
    
	@Override
    public final View getView(int position, View convertView, ViewGroup parent) {
		TabHolder holder;

        if (convertView == null) {
            holder = new TabHolder();
            convertView = inflateItemView(itemLayoutRes);
            holder.label = (TextView) convertView.findViewById(textViewRes);
            convertView.setTag(holder);
        } else {
            holder = (TabHolder) convertView.getTag();
        }
        
        if(!isEmpty()) {
			// Backgrounds are set in both branches, because recycled rows may carry the other
			// background.
			if(selectedPosition == position) {
				holder.label.setBackgroundResource(R.drawable.white_background);
			} else {
				holder.label.setBackgroundResource(R.drawable.gray_background);
			}
			
			// Items must be Lottery.
			Lottery item = (Lottery) getItem(position);
			
	        holder.label.setText(item.cateName);
        }
        
        return convertView;
    }
}
