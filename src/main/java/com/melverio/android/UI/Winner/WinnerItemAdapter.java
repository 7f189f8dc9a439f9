/*
 * Adapter for winner cards built from ProductInfo items. Each row shows a thumbnail of the product
 * picture, plus the first winner's picture, nickname and guess count, and the end time. Tapping a
 * card opens the goods detail through WinnerItemClickListener. Rows are recycled, with their views
 * cached in a WinnerItemHolder tag.
 */
package com.melverio.android.UI.Winner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.entity.BidGoods;
import com.melverio.android.Model.entity.ProductInfo;
import com.melverio.android.R;
import com.melverio.android.UI.Common.ItemListAdapter;

public final class WinnerItemAdapter extends ItemListAdapter {

    public WinnerItemAdapter(Context context) {
        super(context, null);
    }

    @Override
    public View getView(final int position, View reusableView, ViewGroup viewGroup) {
        WinnerItemHolder holder;

        // Only a new row is inflated and looked up; recycled rows reuse the holder in their tag.
        if (reusableView == null) {
            holder = new WinnerItemHolder();

            reusableView = this.inflateItemView(R.layout.listitem_winner_goods);
            holder.container = reusableView.findViewById(R.id.card_container);
            holder.title = (TextView) reusableView.findViewById(R.id.title);
            holder.cover = (ImageView) reusableView.findViewById(R.id.photo);
            holder.name = (TextView) reusableView.findViewById(R.id.title_string);
            holder.guessCount = (TextView) reusableView.findViewById(R.id.guess_count);
            holder.avatar = (ImageView) reusableView.findViewById(R.id.avatar);

            reusableView.setTag(holder);
        } else {
            holder = (WinnerItemHolder) reusableView.getTag();
        }

        if (!isEmpty()) {
            final ProductInfo productInfo = (ProductInfo) getItem(position);

            // The pic is loaded as the avatar thumbnail.
            final String headImageUrl = productInfo.getPic();
            String sizedUrl = headImageUrl;
            // Both URLs get the same 100x100 suffix, and only when non-empty; an empty URL is
            // passed on as it is.
            if (!TextUtils.isEmpty(headImageUrl)) {
                sizedUrl += "@1e_100w_100h_1c_0i_1o_100Q_1x.jpg";
            }
            // Size 64 is requested for the avatar and 256 for the cover.
            ModelProvider.getImageLoader().loadImage(holder.avatar, sizedUrl, 64);

            // winners.get(0) throws if the list is empty; name and guess count below also come from
            // this first winner.
            final String goodsImageUrl = ((BidGoods) productInfo.winners.get(0)).picUrl;
            sizedUrl = goodsImageUrl;
            if (!TextUtils.isEmpty(goodsImageUrl)) {
                sizedUrl += "@1e_100w_100h_1c_0i_1o_100Q_1x.jpg";
            }
            ModelProvider.getImageLoader().loadImage(
                    holder.cover, sizedUrl,
                    256);
            holder.name.setText(((BidGoods) productInfo.winners.get(0)).nickname);
            holder.guessCount.setText(
                    "猜了" + ((BidGoods) productInfo.winners.get(0)).bidNum + "次");
            // The title view shows endTime, not a product title.
            holder.title.setText(productInfo.endTime);
            // A new listener is set on every bind, so a recycled row opens the item it now shows,
            // not the one it showed before.
            holder.container.setOnClickListener(new WinnerItemClickListener(this,
                    productInfo));
        }

        return reusableView;
    }
}
