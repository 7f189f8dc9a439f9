/*
 * Adapter that shows each list item, a plain image URL string, in one ImageView. Recycled rows
 * keep that view in a WinnerImageHolder tag.
 */
package com.melverio.android.UI.Winner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.R;
import com.melverio.android.UI.Common.ItemListAdapter;

public final class WinnerImageAdapter extends ItemListAdapter {

    public WinnerImageAdapter(Context context) {
        super(context, null);
    }

    @Override
    public View getView(final int position, View reusableView, ViewGroup viewGroup) {
        WinnerImageHolder holder;

        // Inflation and view lookup happen only for a new row.
        if (reusableView == null) {
            holder = new WinnerImageHolder();

            reusableView = this.inflateItemView(R.layout.listitem_winner_image);
            holder.photo = (ImageView) reusableView.findViewById(R.id.image);

            reusableView.setTag(holder);
        } else {
            holder = (WinnerImageHolder) reusableView.getTag();
        }

        if (!isEmpty()) {
            final String imageUrl = (String) this.getItem(position);
            String sizedUrl = imageUrl;
            if (!TextUtils.isEmpty(imageUrl)) {
                sizedUrl += "@620w_90Q_1x.jpg";
            }
            ModelProvider.getImageLoader().loadImage(holder.photo, sizedUrl, 128);
        }

        return reusableView;
    }
}
