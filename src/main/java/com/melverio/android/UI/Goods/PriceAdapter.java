/*
 * Binds goods to price rows, each showing a cover image, a title and a "￥" market price. Row views
 * are cached in a PriceHolder stored as the view's tag.
 */
package com.melverio.android.UI.Goods;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Model.entity.BaseInfo;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.UI.Common.ItemListAdapter;

public final class PriceAdapter extends ItemListAdapter {
    public PriceAdapter(Context context) {
        super(context, null);
    }
    
	@Override
    public final View getView(int position, View convertView, ViewGroup parent) {
		PriceHolder holder;

        if (convertView == null) {
            holder = new PriceHolder();
            convertView = inflateItemView(R.layout.listitem_price_good);
            holder.cover = (ImageView) convertView.findViewById(R.id.ajk_related_bestseller_photo);
            holder.titleText = (TextView) convertView.findViewById(R.id.best_price_text);
            holder.priceText = (TextView) convertView.findViewById(R.id.best_price_value);
            convertView.setTag(holder);
        } else {
            holder = (PriceHolder) convertView.getTag();
        }
        
        // Items must be BaseInfo. A null item skips binding, so a recycled row keeps its earlier
        // content.
        BaseInfo goods = (BaseInfo) getItem(position);
        
        if(goods != null) {
	        String coverUrl = goods.getPic();
	        // The cover is loaded at size 64 from getPic().
	        ModelProvider.getImageLoader().loadImage(holder.cover, coverUrl, 64);
	        // A marketPrice of 99 shows "￥99".
	        holder.priceText.setText("￥" + goods.marketPrice);
	        holder.titleText.setText(goods.getTitle());
        }

        return convertView;
    }
}
