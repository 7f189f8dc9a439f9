/*
 * List adapter that shows each GoodsDetail item as a card with a picture, title and summary.
 * Recycled rows reuse a WinnerGalleryHolder kept in the view tag.
 */
package com.melverio.android.UI.Winner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.entity.GoodsDetail;
import com.melverio.android.R;
import com.melverio.android.UI.Common.ItemListAdapter;

public final class WinnerGalleryAdapter extends ItemListAdapter {

    public WinnerGalleryAdapter(Context context) {
        super(context, null);
    }

    @Override
    public View getView(final int position, View reusableView, ViewGroup viewGroup) {
        WinnerGalleryHolder holder;

        // A row is inflated and its views cached in the tag only when no recycled row is given;
        // otherwise the cached holder is reused.
        if (reusableView == null) {
            holder = new WinnerGalleryHolder();

            reusableView = this.inflateItemView(R.layout.listitem_winner_orders);
            holder.photo = (ImageView) reusableView.findViewById(R.id.cover);
            holder.title = (TextView) reusableView.findViewById(R.id.store_name);
            holder.summary = (TextView) reusableView.findViewById(R.id.summary);

            reusableView.setTag(holder);
        } else {
            holder = (WinnerGalleryHolder) reusableView.getTag();
        }

        // With an empty list, the row is returned without any data bound.
        if (!isEmpty()) {
            final GoodsDetail goodsDetail = (GoodsDetail) getItem(position);
            // The placeholder is set before loadImage is called, so a recycled row's old picture
            // is replaced first.
            holder.photo.setImageResource(R.drawable.photo_placeholder);

            // The sizing suffix is appended without checking the URL, unlike the other winner
            // adapters, which skip it for an empty URL.
            final String sizedUrl = goodsDetail.getPic() + "@310w_90Q_1x.jpg";
            ModelProvider.getImageLoader().loadImage(holder.photo,
                    sizedUrl, 256);
            // The store_name view shows the title field.
            holder.title.setText(goodsDetail.title);
            holder.summary.setText(goodsDetail.content);
        }

        return reusableView;
    }
}
