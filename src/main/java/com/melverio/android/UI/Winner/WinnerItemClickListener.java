/*
 * Click handler for a winner card: it opens the goods detail screen for the stored product, with
 * its goodsId and auctionNum as ints and the adapter's context.
 */
package com.melverio.android.UI.Winner;

import android.view.View;

import com.melverio.android.Model.entity.ProductInfo;
import com.melverio.android.UI.period.Navigator;

final class WinnerItemClickListener implements View.OnClickListener {

    /**
     * Used only to supply the Context for navigation.
     */
    final WinnerItemAdapter adapter;
    final ProductInfo productInfo;

    WinnerItemClickListener(final WinnerItemAdapter adapter,
            final ProductInfo productInfo) {
        this.adapter = adapter;
        this.productInfo = productInfo;
    }

    @Override
    public void onClick(final View view) {
        // goodsId and auctionNum must be decimal integer strings; Integer.parseInt throws on null,
        // empty or non-numeric text.
        Navigator.openOneGoodsDetail(this.adapter.getContext(),
                Integer.parseInt(this.productInfo.goodsId),
                Integer.parseInt(this.productInfo.auctionNum));
    }
}
