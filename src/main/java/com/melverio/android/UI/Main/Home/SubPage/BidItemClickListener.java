/*
 * Opens the goods detail page for one bid record when its item view is clicked. It passes the
 * record's goods id and auction number, and uses the item view's context.
 */
package com.melverio.android.UI.Main.Home.SubPage;

import android.view.View;

import com.melverio.android.Bean.auction.AuctionStatus;
import com.melverio.android.UI.period.Navigator;

final class BidItemClickListener implements View.OnClickListener {
  final BidRecordItemView itemView;
  final AuctionStatus status;

  BidItemClickListener(BidRecordItemView itemView, AuctionStatus status){
    this.itemView = itemView;
    this.status = status;
  }

  @Override
  public final void onClick(View v) {
    //open goods detail page;
    Navigator.openOneGoodsDetail(itemView.context, status.getGoodsId(), status.getAuctionNum());
  }

}
