/*
 * Click handler that WinnerDeliverAdapter attaches to each numbered-period delivery row. A click
 * opens that record's goods detail through Navigator.
 */
package com.melverio.android.UI.Winner;

import android.view.View;

import com.melverio.android.Model.entity.WinnerRecord;
import com.melverio.android.UI.period.Navigator;

final class IssueClickListener implements View.OnClickListener {
    final WinnerDeliverAdapter adapter;
    final WinnerRecord item;

    IssueClickListener(final WinnerDeliverAdapter adapter, final WinnerRecord item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        // Both goodsId and auctionNum are strings parsed to int at click time, so a non-numeric
        // value throws NumberFormatException here.
        Navigator.openOneGoodsDetail(adapter.getContext(), Integer.parseInt(item.goodsId), Integer.parseInt(item.auctionNum));
    }
}
