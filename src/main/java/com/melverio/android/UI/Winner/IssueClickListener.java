package com.melverio.android.UI.Winner;

import android.view.View;

import com.melverio.android.Model.entity.DeliverRecord;
import com.melverio.android.UI.util.Navigator;

final class IssueClickListener implements View.OnClickListener {
    final WinnerDeliverAdapter adapter;
    final DeliverRecord item;

    IssueClickListener(final WinnerDeliverAdapter adapter, final DeliverRecord item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        String id = item.goodsId;
        // Both goodsId and period must be integer strings, otherwise Integer.parseInt throws
        // NumberFormatException.
        Navigator.openOneGoodsDetail(adapter.getContext(), Integer.parseInt(item.goodsId), Integer.parseInt(item.period));
    }
}
